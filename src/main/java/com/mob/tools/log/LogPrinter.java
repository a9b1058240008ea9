/*
 * Builds log output. It prefixes the message with the current thread's name and derives a source
 * label from a stack frame, in the form prefix/File(line) or Class(method). The printer keeps a
 * byTag map keyed by log tag.
 */
package com.mob.tools.log;

import java.util.HashMap;

public final class LogPrinter{
	private HashMap<String, android.support.v4.media.a.a_2> byTag = new HashMap<String, android.support.v4.media.a.a_2>();
	private String sourcePrefix = "";
	
	/**
	 * Prefixes the message with the current thread name and builds a source label from a stack
	 * frame; always returns 0.
	 */
	public final int println(String tag, int level, int caller, String message) {
		// 在消息前附加线程名
		Thread thread = Thread.currentThread();
		// On thread main, the message hi becomes main hi.
		message = String.format("%s %s", thread.getName(), message);
		// 定位调用栈最外层的源码位置
		StackTraceElement[] elements = thread.getStackTrace();
		if (elements != null && elements.length > 0) {
			// The last element is the bottom of the stack, the thread's entry point, not the
			// immediate caller.
			int index = elements.length - 1;
			StackTraceElement element = elements[index];
			// 源文件或类名
			String sourceName = element.getFileName();
			if (sourceName != null && sourceName.length() > 0) {
				// sourcePrefix starts empty, so a frame from Foo.java gives /Foo.java.
				sourceName = this.sourcePrefix + "/" + sourceName;
			} else {
				sourceName = element.getClassName();
			}
			// 代码行
			int line = element.getLineNumber();
			String sourceLine = String.valueOf(line);
			// A negative line number means none is known, so the method name or "Unknown Source"
			// stands in.
			if (line < 0) {
				sourceLine = element.getMethodName();
				if (sourceLine == null || sourceLine.length() <= 0) {
					sourceLine = "Unknown Source";
				}
			}
			// This gives labels such as /Foo.java(42), or com.x.Foo(run) when both the file name
			// and the line number are missing.
			sourceName += ("(" + sourceLine + ")");
		}
		
		byTag.get(tag);
		
		return 0 ;
	}
}
