package com.lidroid.xutils.f;

import android.text.TextUtils;
import android.util.Log;

public final class b {
    // 标签前缀，为空时不加
    private static String a = "";
    // 是否输出调试日志
    private static boolean b = true;
    // 是否输出错误日志
    private static boolean c_3 = true;
    // 是否输出警告日志
    private static boolean d = true;

    // 生成“类名.方法名(L:行号)”形式的标签
    private static String a(StackTraceElement caller) {
        String desc = caller.getClassName();
        desc = String.format("%s.%s(L:%d)", new Object[]{desc.substring(desc.lastIndexOf(".") + 1), caller.getMethodName(), Integer.valueOf(caller.getLineNumber())});
        if (TextUtils.isEmpty(a)) {
            return desc;
        }
        return String.valueOf(a) + ":" + desc;
    }

    public static void a(String msg) {
        if (b) {
            Log.d(a(c.a()), msg);
        }
    }

    public static void b(String msg) {
        if (c_3) {
            Log.e(a(c.a()), msg);
        }
    }

    public static void a(String msg, Throwable tr) {
        if (c_3) {
            Log.e(a(c.a()), msg, tr);
        }
    }

    public static void a(Throwable th) {
        if (d) {
            Log.w(a(c.a()), th);
        }
    }
}
