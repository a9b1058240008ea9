/*
 * Holds the external-storage cache locations and two enums used as keys elsewhere;
 * PrefsName.MAIN_SHAREDPREF.name() is the preferences file name that PrefsUtil reads and writes.
 */
package common.util;

import android.os.Environment;

import java.io.File;

public final class CacheDirs
{
    public static enum LoadType
    {
        /** 刷新列表 */
        Refresh, 
        /** 加载更多 */
        LoadMore;
    }
    /**
     * 存储文件路径
     */
    private static String sdCacheRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator + "data" + File.separator + "com.example.app" + File.separator + "cache" + File.separator;
    
    public static enum PrefsName
    {
        MAIN_SHAREDPREF, PASSWORD;
    }
    /** 图片缓存路径 */
    public static final String imageCacheDir = sdCacheRoot + "imageCache" + File.separator;
}
