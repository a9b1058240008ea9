/*
 * Writes Android log lines at debug, error and warning level. Each line is tagged with the calling
 * code's simple class name, method and line number, taken from
 * OtherUtils.getCallerStackTraceElement. A per-level flag is checked before any tag is built. A
 * non-empty customTagPrefix is put in front with a colon.
 */
package com.lidroid.xutils.util;

import android.text.TextUtils;
import android.util.Log;

public final class LogUtils {
    // 标签前缀，为空时不加
    private static String customTagPrefix = "";
    // 是否输出调试日志
    private static boolean allowD = true;
    // 是否输出错误日志
    private static boolean allowE = true;
    // 是否输出警告日志
    private static boolean allowW = true;

    // 生成“类名.方法名(L:行号)”形式的标签
    private static String generateTag(StackTraceElement caller) {
        String desc = caller.getClassName();
        desc = String.format("%s.%s(L:%d)", new Object[]{desc.substring(desc.lastIndexOf(".") + 1), caller.getMethodName(), Integer.valueOf(caller.getLineNumber())});
        if (TextUtils.isEmpty(customTagPrefix)) {
            return desc;
        }
        return String.valueOf(customTagPrefix) + ":" + desc;
    }

    public static void d(String msg) {
        if (allowD) {
            Log.d(generateTag(OtherUtils.getCallerStackTraceElement()), msg);
        }
    }

    public static void e(String msg) {
        if (allowE) {
            Log.e(generateTag(OtherUtils.getCallerStackTraceElement()), msg);
        }
    }

    public static void e(String msg, Throwable tr) {
        if (allowE) {
            Log.e(generateTag(OtherUtils.getCallerStackTraceElement()), msg, tr);
        }
    }

    public static void w(Throwable th) {
        if (allowW) {
            Log.w(generateTag(OtherUtils.getCallerStackTraceElement()), th);
        }
    }
}
