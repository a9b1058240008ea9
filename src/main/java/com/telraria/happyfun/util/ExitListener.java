/*
 * Dismisses the dialog before calling System.exit(0). Exit never returns, so no later click
 * handling runs once the process ends.
 */
package com.telraria.happyfun.util;

import android.content.DialogInterface;

/**
 * The "确定退出" button of the network error and exit dialogs: closes the dialog and ends the process.
 */
public final class ExitListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		System.exit(0);
	}

}
