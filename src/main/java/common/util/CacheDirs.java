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
    private static String sdCacheRoot = new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath())).append(File.separator).append("Android").append(File.separator).append("data").append(File.separator).append("com.example.app").append(File.separator).append("cache").append(File.separator).toString();
    
    public static enum PrefsName
    {
        MAIN_SHAREDPREF, PASSWORD;
    }
    /** 图片缓存路径 */
    public static final String imageCacheDir = new StringBuilder(String.valueOf(sdCacheRoot)).append("imageCache").append(File.separator).toString();
}
