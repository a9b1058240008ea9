package com.mob.tools.a;

import android.util.Log;

import com.mob.tools.b_2;

public final class b implements Thread.UncaughtExceptionHandler{

	/**
	 * The default handler set before this one; it is called after logging, so it still ends the
	 * process as it would have.
	 */
	private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

	/**
	 * Replaces the process-wide default handler, keeping the one set before.
	 */
	public static void a(){
		Thread.setDefaultUncaughtExceptionHandler(new b());
	}
	
	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		Log.wtf("MobUncaughtExceptionHandler", ex);
		b_2.b().b(ex);
		if (previous != null) {
			previous.uncaughtException(thread, ex);
		}
	}

}
