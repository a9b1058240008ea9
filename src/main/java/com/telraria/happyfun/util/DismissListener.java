/*
 * Clears LoadingDialog's shared dialog on dismissal, so the next show builds a new one.
 */
package com.telraria.happyfun.util;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {

	@Override
	public final void onDismiss(DialogInterface dialog) {
		LoadingDialog.dialog = null;
        return;
	}

}
