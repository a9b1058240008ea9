/*
 * Click handler that closes the dialog of an AlertDialogHelperCompat, reading its dialog field at
 * click time rather than when constructed.
 */
package com.telraria.happyfun.widget;

import android.view.View;

/**
 * 对话框监听器：关闭对话框.
 * 
 */
final class AlertDialogCompatDismissListener implements View.OnClickListener {

	private AlertDialogHelperCompat helper;

	AlertDialogCompatDismissListener(AlertDialogHelperCompat helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(View v) {
		helper.dialog.dismiss();
	}
}
