/*
 * Process-wide uncaught exception hook. It logs the throwable to logcat at WTF level, then to
 * MobLog's crash log, then passes it to the default handler that was installed when this one was
 * constructed.
 */
package com.mob.tools.log;

import android.util.Log;

import com.mob.tools.MobLog;

public final class MobUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler{

	/**
	 * The default handler set before this one; it is called after logging, so it still ends the
	 * process as it would have.
	 */
	private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

	/**
	 * Replaces the process-wide default handler, keeping the one set before.
	 */
	public static void register(){
		// Each call makes a new handler that captures the current default. A second call therefore
		// puts a new handler in front of the first, and both of them log the crash.
		Thread.setDefaultUncaughtExceptionHandler(new MobUncaughtExceptionHandler());
	}
	
	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		Log.wtf("MobUncaughtExceptionHandler", ex);
		MobLog.getInstance().crash(ex);
		if (previous != null) {
			previous.uncaughtException(thread, ex);
		}
	}

}
