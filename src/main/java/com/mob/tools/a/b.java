package com.mob.tools.a;

import android.util.Log;

import com.mob.tools.b_2;

public final class b implements Thread.UncaughtExceptionHandler{

	/**
	 * Replaces the process-wide default handler; a handler set before is not called.
	 */
	public static void a(){
		Thread.setDefaultUncaughtExceptionHandler(new b());
	}
	
	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		Log.wtf("MobUncaughtExceptionHandler", ex);
		b_2.b().b(ex);
	}

}
