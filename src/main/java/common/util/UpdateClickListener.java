/*
 * Runs when the user accepts the update dialog. It derives the file name from
 * UpdateManager.downloadUrl and resolves the save path. It then either installs an existing
 * finished download or starts a new one. It reads and writes UpdateManager's static fields, so
 * showUpdateDialog must have set downloadUrl first.
 */
package common.util;

import android.app.Activity;
import android.content.DialogInterface;
import com.telraria.happyfun.util.AppUtils;
import com.telraria.happyfun.util.ActivityUtils;

import com.lidroid.xutils.HttpUtils;

import java.io.File;

final class UpdateClickListener implements DialogInterface.OnClickListener
{
    private final Activity activity;
    UpdateClickListener(Activity activity)
    {
        this.activity = activity;
    }
    
    public final void onClick(DialogInterface dialogInterface, int which)
    {
        if (UpdateManager.downloadUrl != null)
        {
            // Takes the text after the last slash, so ".../apps/demo.apk" gives "demo.apk"; with
            // no slash lastIndexOf is -1 and the whole URL is kept. A null URL leaves fileName at
            // its previous value.
            UpdateManager.fileName = UpdateManager.downloadUrl.substring(UpdateManager.downloadUrl.lastIndexOf("/") + 1);
        }
        String downloadDir = DownloadPaths.getDownloadDir(activity);
        if (downloadDir == null)
        {
            ActivityUtils.showToast(activity, "无法创建下载目录");
            return;
        }
            UpdateManager.downloadFilePath = new StringBuilder(downloadDir).append(UpdateManager.fileName).toString();
        UpdateManager.downloadedFile = new File(UpdateManager.downloadFilePath);
        // downloadState is static and becomes 1 only when a download starts, so an existing file
        // counts only after a download began in this process. It is installed only once
        // updateFinish is true, so a tap during an unfinished download does nothing.
        if (UpdateManager.downloadedFile.exists() && UpdateManager.downloadState != 0)
        {
            if (((Boolean)PrefsUtil.getPrefValue(activity, "updateFinish", Boolean.valueOf(false))).booleanValue())
                AppUtils.installApk(activity, UpdateManager.downloadedFile);
        }
        else
        {
            UpdateManager.downloadState = 1;
            // Cleared before downloading so that a later tap can't install a partly written file.
            PrefsUtil.putPrefValue(activity, "updateFinish", Boolean.valueOf(false));
            LogUtil.logError("appUpgradeUrl", "" + UpdateManager.downloadUrl);
            LogUtil.logError("filePath", "" + UpdateManager.downloadFilePath);
            String appUpgradeUrl = UpdateManager.downloadUrl;
            String saveFile = UpdateManager.downloadFilePath;
            HttpUtils httpUtils = new HttpUtils();
            DownloadProgressCallback callback = new DownloadProgressCallback(activity, appUpgradeUrl);
            httpUtils.download(ServerSetting.rewrite(appUpgradeUrl), saveFile, callback);
        }
    }
}
