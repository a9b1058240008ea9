/*
 * Closes whichever dialog was clicked and keeps no state; the title bar's about dialog uses it for
 * its close button.
 */
package com.pelrimex.common.feature;

import android.content.DialogInterface;

/**
 * 提示界面关闭事件监听器
 */
final class DismissListener implements DialogInterface.OnClickListener {
	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
