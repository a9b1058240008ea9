/*
 * Closes the dialog it was built with on any click; UpdateManager.showListDialog attaches it to
 * the cancel button.
 */
package common.util;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener
{
    private final Dialog dialog;
    DismissClickListener(Dialog dialog)
    {
        this.dialog = dialog;
    }

    public final void onClick(View v)
    {
        dialog.dismiss();
    }
}
