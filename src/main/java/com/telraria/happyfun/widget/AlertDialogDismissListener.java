/*
 * Click handler that dismisses an AlertDialogHelper's dialog; it is attached to the positive
 * button only when neither button is configured.
 */
package com.telraria.happyfun.widget;

import android.view.View;

/**
 * 对话框监听器：关闭对话框.
 * 
 */
final class AlertDialogDismissListener implements View.OnClickListener {

	private AlertDialogHelper helper;

	AlertDialogDismissListener(AlertDialogHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(View v) {
		helper.dialog.dismiss();
	}
}
