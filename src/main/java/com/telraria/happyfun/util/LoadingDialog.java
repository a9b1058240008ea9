/*
 * Keeps one shared ProgressDialog across calls: the first show creates it and later shows reuse
 * it. Both dismiss and the DismissListener set the reference back to null, so the next show builds
 * a new dialog for the context it is given.
 */
package com.telraria.happyfun.util;

import android.app.ProgressDialog;
import android.content.Context;

public final class LoadingDialog {

	static ProgressDialog dialog;

	/**
	 * 显示加载中对话框
     */
	public static void showLoading(Context context) {
		showDialog(context, "加载中...", true);
	}

	/**
	 * 显示加载对话框
     */
	public static void showLoading(Context context, boolean cancelable) {
		showDialog(context, "加载中...", cancelable);
	}

	private static void showDialog(Context context, CharSequence message, boolean cancelable) {
		if (dialog == null) {
			dialog = ProgressDialog.show(context, "", message, false, cancelable);
			dialog.setOnDismissListener(new DismissListener());
		} else {
			// A reused dialog keeps the context and cancelable setting it was first built with;
			// the arguments given now are ignored.
			dialog.show();
		}
		return;
	}

	/**
	 * 隐藏对话框
	 */
	public static void dismiss() {

		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		return;
	}
}
