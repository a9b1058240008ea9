/*
 * Click handler with an empty body; when wrapped by the negative listener, closing the dialog is
 * the button's only effect.
 */
package com.telraria.happyfun.widget;

import android.view.View;

/**
 * 对话框监听器：无操作.
 * 
 */
final class AlertDialogCompatNoOpListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Intentionally do nothing
	}

}
