/*
 * Handler that, on any message, opens MainActivity with the platform fade-in and fade-out
 * animations, then finishes the splash activity so back does not return to it.
 */
package com.telraria.happyfun.activity;

import android.os.Handler;
import android.os.Message;
import com.telraria.happyfun.util.ActivityUtils;

/**
 *启动项Handler
 */
final class SplashHandler extends Handler {
	private SplashActivity activity;

	SplashHandler(SplashActivity splashActivity) {
		this.activity = splashActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		ActivityUtils.startActivity(activity,MainActivity.class,
				android.R.anim.fade_in, android.R.anim.fade_out);
		activity.finish();
	}
}
