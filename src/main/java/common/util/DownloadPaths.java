/*
 * Picks and creates the folder that update files are saved to. When external storage is mounted,
 * the folder is under its root; otherwise it is under the app's internal cache, and either way the
 * path ends in "download/". Returns that path with a trailing separator, or null when the
 * directory can't be made, and UpdateClickListener then stops with a toast.
 */
package common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class DownloadPaths
{
    public static String getDownloadDir(Context context)
    {
        String downloadDir = null;
        StringBuilder sb = new StringBuilder();
        boolean hasSDCard = android.os.Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (hasSDCard)
        {
            sb.append(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "demoapp" + File.separator);
        }
        else
        {
            File rootDir = context.getCacheDir();
            if (rootDir == null)
            {
                // Appending a null String writes the text "null", so the path becomes relative, as
                // in "nulldownload/".
                sb.append((String) null);
            }
            else
            {
                sb.append(rootDir.getAbsolutePath() + "/");
            }
        }
        sb.append("download").append(File.separator);
        String downloadPath = sb.toString();
        File downloadDirFile = new File(downloadPath);
        boolean isDirExist = downloadDirFile.exists();
        boolean isCreateDirectory = false;
        // Succeeds when the path is already a directory or when mkdirs creates it; a plain file at
        // that path makes mkdirs fail, and the method returns null.
        if ((!isDirExist || !downloadDirFile.isDirectory()) && !downloadDirFile.mkdirs())
        {
            isCreateDirectory = false;
        }
        else
        {
            isCreateDirectory = true;
        }

        if (isCreateDirectory)
        {
            downloadDir = downloadPath;
        }

        return downloadDir;
    }
}
