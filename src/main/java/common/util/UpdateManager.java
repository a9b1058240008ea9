/*
 * Shows the app's dialogs and holds the static state that the update flow shares: a network error
 * notice, an update prompt and a bottom list picker. showUpdateDialog records downloadUrl, and
 * UpdateClickListener fills fileName, downloadFilePath, downloadedFile and downloadState.
 * DownloadProgressCallback keeps the notification manager and builder here. The list picker
 * reports a choice through the single static ItemSelectListener, so only one consumer is notified
 * at a time.
 */
package common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import com.telraria.happyfun.util.AppUtils;
import android.support.v4.app.NotificationCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.telraria.happyfun.R;
import com.telraria.happyfun.adapter.NamedItemAdapter;
import com.telraria.happyfun.model.UpdateInfo;

import java.io.File;
import java.util.List;

public final class UpdateManager
{
    /** 下载状态 */
    static int downloadState = 0;
    /**
     * Set each time the update dialog is shown and read when its positive button is tapped.
     */
    static String downloadUrl;
    static String fileName;
    static String downloadFilePath;
    /**
     * Null until the first onStart of a download callback, which must run before any progress
     * update.
     */
    static NotificationManager notificationManager = null;
    static NotificationCompat.Builder notificationBuilder = null;
    static File downloadedFile;
    /**
     * Replaced, not added to, by each setItemSelectListener call.
     */
    static UpdateManager.ItemSelectListener itemSelectListener;
    public static void showNetworkErrorDialog(Activity context)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        builder.setTitle("网络错误");
        builder.setCancelable(false);
        builder.setMessage("当前没有可用网络");
        // The dialog can't be cancelled, so this button is the only way to close it.
        builder.setPositiveButton("确定退出", new com.telraria.happyfun.util.ExitListener());
        builder.show();
    }

    public static void showUpdateDialog(Activity context, UpdateInfo update)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        builder.setTitle("更新提示 ");
        builder.setCancelable(true);
        String comment = update.getComment();
        // Stored before the dialog shows so that UpdateClickListener can read it on the tap.
        downloadUrl = update.getDownloadurl();
        if (comment != null)
        {
            builder.setMessage(comment);
        }
        builder.setPositiveButton("立刻更新", new UpdateClickListener(context));
        // Passing a null listener means the button only dismisses the dialog.
        builder.setNegativeButton("下次再说", null);
        builder.show();
    }

    @SuppressLint("NewApi")
    public static <T> void showListDialog(Context context, List<T> list, String name)
    {
        // A null list shows nothing; an empty list still opens a dialog with no rows.
        if (list != null)
        {
            final Dialog dialog = new Dialog(context, R.style.Dialog);
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_storeupload, null);
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.ActionSheetAnimation);
            window.setGravity(Gravity.BOTTOM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            contentView.setMinimumWidth(AppUtils.getScreenWidth(context));
            // Integer division runs first, so for a 1920-pixel screen the minimum height is
            // 1920/3*2 = 1280.
            contentView.setMinimumHeight(AppUtils.getScreenHeight(context) / 3*2);
            // Applied only on API levels above 14.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            {
                contentView.setFitsSystemWindows(true);
            }
            dialog.setContentView(contentView);
            ((TextView) contentView.findViewById(R.id.tv_dialog_title)).setText(name);
            contentView.findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener(dialog));
            ListView lvList = (ListView) contentView.findViewById(R.id.lv_storeupload);
            lvList.setAdapter(new NamedItemAdapter(context, list));
            // Gets the same list as the adapter, so the position passed on indexes the item that
            // was shown.
            lvList.setOnItemClickListener(new ItemClickListener(dialog, list));
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
    
    public static void setItemSelectListener(UpdateManager.ItemSelectListener listener)
    {
        itemSelectListener = listener;
    }
    
    public static interface ItemSelectListener
    {
        void onItemSelected(List<?> list, int index);
    }
}
