/*
 * Click handler that runs a wrapped listener and then dismisses the AlertDialogHelperCompat's
 * dialog.
 */
package com.telraria.happyfun.widget;

import android.view.View;

/**
 * 对话框监听器：取消.
 * 
 */
final class AlertDialogCompatNegativeListener implements View.OnClickListener {
	private final View.OnClickListener listener;
	private AlertDialogHelperCompat helper;

	AlertDialogCompatNegativeListener(AlertDialogHelperCompat helper, View.OnClickListener listener) {
		this.helper = helper; 
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// The wrapped listener runs first; if it throws, the dismiss below is skipped and the
		// dialog stays open.
		listener.onClick(v);
		helper.dialog.dismiss();
	}

}
