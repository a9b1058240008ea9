package common.util;

import android.content.DialogInterface;

/**
 * The "确定退出" button of the network error dialog: ends the app.
 */
final class ExitClickListener implements DialogInterface.OnClickListener
{
	public final void onClick(DialogInterface dialog, int which)
	{
		System.exit(0);
	}
}
