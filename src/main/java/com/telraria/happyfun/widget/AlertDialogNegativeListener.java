/*
 * Click handler that calls the wrapped listener and then dismisses the AlertDialogHelper's dialog.
 */
package com.telraria.happyfun.widget;

import android.view.View;

/**
 * 对话框监听器：取消.
 * 
 *
 */
final class AlertDialogNegativeListener implements View.OnClickListener {
	private final View.OnClickListener listener;
	private AlertDialogHelper helper;

	AlertDialogNegativeListener(AlertDialogHelper helper, View.OnClickListener listener) {
		this.helper = helper; 
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Runs before dismiss, so the wrapped action sees the dialog still showing; if it throws,
		// the dialog stays open.
		listener.onClick(v);
		helper.dialog.dismiss();
	}

}
