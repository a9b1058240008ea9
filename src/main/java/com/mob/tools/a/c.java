package com.mob.tools.a;

import android.util.Log;

import java.util.HashMap;

public abstract class c {

	/**
	 * Loggers by tag, shared across all instances; the first one registered is also kept under
	 * "__FIRST__".
	 */
	private static HashMap<String, c> b_3 = new HashMap<String, c>();
	private static a_2 a = new a_2();
	
	static{
		// 初始化全局异常捕获器
		b.a();
	}
	
	/**
	 * Calls the subclass's a() before the subclass constructor body runs, so d registers under a
	 * null key here and is registered under its tag again when it is made.
	 */
	public c() {
		b_3.put(a(), this);
		if (b_3.size() == 1) {
			b_3.put("__FIRST__", this);
		}
	}
	
	/** 根据标记查找日志记录器，找不到时使用首个记录器，仍没有则新建默认记录器 */
	protected static final c a(String tag, boolean newone) {
		// Unknown tags fall back to the first logger; a new d is created only while the registry
		// is empty.
		c logger = b_3.get(tag);
		if (logger == null) {
			logger = b_3.get("__FIRST__");
		}
		if (logger == null) {
			logger = new d(tag);
			b_3.remove(null);
			b_3.put(tag, logger);
		}
		return logger;
	}
	
	/**
	 * 记录调试信息。
	 * @param msg 要记录的消息。
	 * @param append 格式化参数。
	 */
	public final int a(Object msg, Object... append) {
		// msg must not be null; String.format runs only when arguments are given, so a lone
		// message keeps any % as-is.
		String out = msg.toString();
		if (append.length > 0) {
			out = String.format(out, append);
		}
		return a.a(a(), Log.DEBUG, 0, out);
	}
	
	/**
	 * 记录警告信息。
	 * @param t 要记录的异常。
	 */
	public final int a(Throwable t) {
		String stackTrace = Log.getStackTraceString(t);
		return a.a(a(), Log.WARN, 0, stackTrace);
	}
	
	/**
	 * 获取日志标记。
	 */
	protected abstract String a();
	
	/**
	 * 记录信息。
	 * @param msg 要记录的消息。
	 * @param append 格式化参数。
	 */
	public final int b(Object msg, Object... append) {
		String out = msg.toString();
		if (append.length > 0) {
			out = String.format(out, append);
		}
		return a.a(a(), Log.INFO, 0, out);
	}
	
	/**
	 * 记录错误日志。
	 * @param t 要记录的异常。
	 */
	public final int b(Throwable t) {
		String stackTrace = Log.getStackTraceString(t);
		return a.a(a(), Log.ERROR, 1, stackTrace);
	}
	
}
