/*
 * Click handler that forwards the click to a wrapped listener, then dismisses the
 * AlertDialogHelper's dialog.
 */
package com.telraria.happyfun.widget;

import android.view.View;

/**
 * 对话框监听器：确定.
 * 
 *
 */
final class AlertDialogPositiveListener implements View.OnClickListener {

	private final View.OnClickListener listener;
	private AlertDialogHelper helper;

	AlertDialogPositiveListener(AlertDialogHelper helper, View.OnClickListener listener) {
		this.helper = helper;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// The wrapped action runs first; an exception from it skips the dismiss below.
		listener.onClick(v);
		helper.dialog.dismiss();
	}

}
