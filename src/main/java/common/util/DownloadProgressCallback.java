/*
 * Download callback that drives a single notification, id 1, through the update download and then
 * passes the file to the installer. onStart creates the NotificationManager and builder in
 * UpdateManager's static fields, and onLoading, onSuccess and onFailure reuse them, so onStart
 * must run before the others. On success it also stores updateFinish as true, which
 * UpdateClickListener checks before installing a file that already exists.
 */
package common.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.telraria.happyfun.util.AppUtils;
import com.telraria.happyfun.util.ActivityUtils;
import android.support.v4.app.NotificationCompat;

import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.telraria.happyfun.R;

import java.io.File;

final class DownloadProgressCallback extends RequestCallBack<File>
{
    private final Activity activity;
    private final String downloadUrl;
    DownloadProgressCallback(Activity activity, String downloadUrl)
    {
        this.activity = activity;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public final void onSuccess(ResponseInfo<File> responseInfo)
    {
        // The percent bar becomes indeterminate, and the flags are replaced with AUTO_CANCEL,
        // which drops the NO_CLEAR set during loading so the user can dismiss the notification.
        UpdateManager.notificationBuilder.setProgress(0, 0, true);
        UpdateManager.notificationBuilder.setContentText("下载完成");
        Notification notification = UpdateManager.notificationBuilder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.defaults = Notification.DEFAULT_SOUND;
        UpdateManager.notificationManager.notify(1, notification);
        // downloadedFile was set by UpdateClickListener before the download began and is the same
        // path given to the download.
        AppUtils.installApk(activity, UpdateManager.downloadedFile);
        PrefsUtil.putPrefValue(activity, "updateFinish", Boolean.valueOf(true));
    }

    @Override
    public final void onFailure()
    {
        UpdateManager.notificationBuilder.setProgress(0, 0, true);
        UpdateManager.notificationBuilder.setContentText("下载失败..");
        UpdateManager.notificationManager.notify(1, UpdateManager.notificationBuilder.build());
        ActivityUtils.showToast(activity, "下载更新失败..");
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // Stored on UpdateManager so that the later callbacks post to the same manager and
        // builder.
        UpdateManager.notificationManager = (NotificationManager) activity.getSystemService("notification");
        UpdateManager.notificationBuilder = new NotificationCompat.Builder(activity);
        UpdateManager.notificationBuilder.setSmallIcon(R.drawable.icon_app);
        Bitmap largeIconBt = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_app);
        UpdateManager.notificationBuilder.setLargeIcon(largeIconBt);
        UpdateManager.notificationBuilder.setContentTitle(downloadUrl);
        UpdateManager.notificationBuilder.setContentIntent(PendingIntent.getActivity(activity, 0, new Intent(), 0));
        // Starts a determinate bar at 0 of 100, which onLoading then advances in percent.
        UpdateManager.notificationBuilder.setProgress(100, 0, false);
        UpdateManager.notificationManager.notify(1, UpdateManager.notificationBuilder.build());
    }

    @Override
    public final void onLoading(long total, long current, boolean loading)
    {
        super.onLoading(total, current, loading);
        // Percent is current divided by total in float, then times 100; for example, 2,500,000 of
        // 10,000,000 bytes gives 25. A total of 0 yields NaN or Infinity, which the int cast turns
        // into 0 or Integer.MAX_VALUE.
        LogUtil.logError("", (int) ((float) current / total * 100f) + "%");
        UpdateManager.notificationBuilder.setContentText("下载进度：" + (int) ((float) current / total * 100f) + "%");
        UpdateManager.notificationBuilder.setProgress(100, (int) ((float) current / total * 100f), false);
        Notification notification = UpdateManager.notificationBuilder.build();
        // NO_CLEAR stops the notification from being swiped away while bytes arrive, and assigning
        // it replaces any other flags.
        notification.flags = Notification.FLAG_NO_CLEAR;
        UpdateManager.notificationManager.notify(1, notification);
    }
}
