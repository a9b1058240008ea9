/*
 * Base logger keyed by tag. Every constructed subclass registers itself in a static map.
 * getInstance looks a logger up by tag, falls back to the first registered one, and makes a
 * DefaultLogger only when none is registered. All levels format the message and hand it, with the
 * logger's tag, to one shared LogPrinter. Loading the class installs MobUncaughtExceptionHandler
 * as the process default.
 */
package com.mob.tools.log;

import android.util.Log;

import java.util.HashMap;

public abstract class NLog {

	/**
	 * Loggers by tag, shared across all instances; the first one registered is also kept under
	 * "__FIRST__".
	 */
	private static HashMap<String, NLog> loggers = new HashMap<String, NLog>();
	/**
	 * One printer shared by every logger, so all output goes through the same LogPrinter.
	 */
	private static LogPrinter printer = new LogPrinter();
	
	static{
		// 初始化全局异常捕获器
		MobUncaughtExceptionHandler.register();
	}
	
	/**
	 * Calls getTag() before the subclass constructor body runs, so DefaultLogger registers under a
	 * null key here and is registered under its tag again when it is made.
	 */
	public NLog() {
		loggers.put(getTag(), this);
		// The size check runs right after the put. Only the first registration also fills
		// __FIRST__, and later loggers never replace it.
		if (loggers.size() == 1) {
			loggers.put("__FIRST__", this);
		}
	}
	
	/** 根据标记查找日志记录器，找不到时使用首个记录器，仍没有则新建默认记录器 */
	protected static final NLog getInstance(String tag, boolean newone) {
		// Unknown tags fall back to the first logger; a DefaultLogger is made only while the registry
		// is empty.
		NLog logger = loggers.get(tag);
		if (logger == null) {
			logger = loggers.get("__FIRST__");
		}
		// Starting from an empty map, the constructor stores null and __FIRST__, then the null key
		// is removed and the tag is added. The map ends as {__FIRST__, tag}, both holding the new
		// logger.
		if (logger == null) {
			logger = new DefaultLogger(tag);
			loggers.remove(null);
			loggers.put(tag, logger);
		}
		return logger;
	}
	
	/**
	 * 记录调试信息。
	 * @param msg 要记录的消息。
	 * @param append 格式化参数。
	 */
	public final int debug(Object msg, Object... append) {
		// msg must not be null; String.format runs only when arguments are given, so a lone
		// message keeps any % as-is.
		String out = msg.toString();
		if (append.length > 0) {
			out = String.format(out, append);
		}
		return printer.println(getTag(), Log.DEBUG, 0, out);
	}
	
	/**
	 * 记录警告信息。
	 * @param t 要记录的异常。
	 */
	public final int warn(Throwable t) {
		String stackTrace = Log.getStackTraceString(t);
		return printer.println(getTag(), Log.WARN, 0, stackTrace);
	}
	
	/**
	 * 获取日志标记。
	 */
	protected abstract String getTag();
	
	/**
	 * 记录信息。
	 * @param msg 要记录的消息。
	 * @param append 格式化参数。
	 */
	public final int info(Object msg, Object... append) {
		String out = msg.toString();
		if (append.length > 0) {
			out = String.format(out, append);
		}
		return printer.println(getTag(), Log.INFO, 0, out);
	}
	
	/**
	 * 记录错误日志。
	 * @param t 要记录的异常。
	 */
	public final int crash(Throwable t) {
		// The whole stack trace becomes the message, logged at ERROR level.
		String stackTrace = Log.getStackTraceString(t);
		return printer.println(getTag(), Log.ERROR, 1, stackTrace);
	}
	
}
