/*
 * Click handler that forwards the click to a wrapped listener, then dismisses the
 * AlertDialogHelperCompat's dialog.
 */
package com.telraria.happyfun.widget;

import android.view.View;

/**
 * 对话框监听器：确定.
 * 
 */
final class AlertDialogCompatPositiveListener implements View.OnClickListener {

	private final View.OnClickListener listener;
	private AlertDialogHelperCompat helper;

	AlertDialogCompatPositiveListener(AlertDialogHelperCompat helper, View.OnClickListener listener) {
		this.helper = helper;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// The wrapped action runs while the dialog is still showing, and an exception from it
		// leaves the dialog undismissed.
		listener.onClick(v);
		helper.dialog.dismiss();
	}

}
