/*
 * Thin wrappers over android.util.Log under one fixed tag. logInfo writes only while logEnabled is
 * true, whereas logError always writes, joining its arguments as "tag: msg".
 */
package common.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志輸出工具類
 */
public final class LogUtil
{
    private static String logTag = "demoapp";
    /** 日志输出开关 */
    private static boolean logEnabled = true;

    public static void logInfo(String msg)
    {
        if (logEnabled)
        {
            if (!TextUtils.isEmpty(""))
                Log.i(logTag, ": " + msg);
            else
                Log.i(logTag, msg);
        }
    }

    /**
     * 记录错误日志
     */
    public static void logError(String tag, String msg)
    {
        Log.e(logTag, tag + ": " + msg);
    }
}
