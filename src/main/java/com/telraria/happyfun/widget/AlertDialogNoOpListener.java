/*
 * Click handler with an empty body; inside the negative wrapper it leaves dismissal as the
 * button's only effect.
 */
package com.telraria.happyfun.widget;

import android.view.View;

/**
 * 对话框监听器：无操作.
 * 
 *
 */
final class AlertDialogNoOpListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Intentionally do nothing
	}

}
