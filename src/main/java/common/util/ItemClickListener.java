/*
 * Handles a tap in the list dialog by dismissing it and passing the whole list plus the tapped
 * position to the listener set through UpdateManager.setItemSelectListener. That listener is read
 * at click time, so it must be registered before the user taps.
 */
package common.util;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class ItemClickListener implements AdapterView.OnItemClickListener
{
    private final Dialog dialog;
    private final List items;
    ItemClickListener(Dialog dialog, List items)
    {
        this.dialog = dialog;
        this.items = items;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id)
    {
        dialog.dismiss();
        UpdateManager.itemSelectListener.onItemSelected(items, position);
    }

}
