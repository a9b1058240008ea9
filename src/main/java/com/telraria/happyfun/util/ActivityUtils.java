/*
 * Static helpers for a short toast and for starting an activity by class, optionally with a custom
 * transition.
 */
package com.telraria.happyfun.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Toasts and activity starts.
 */
public final class ActivityUtils {

	/**
	 * Private, so the class is only used through its static methods.
	 */
	private ActivityUtils() {
	}

	/**
	 * Shows the text in a short toast.
	 */
	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Starts the activity class from activity.
	 */
	public static void startActivity(Activity activity, Class<?> next) {
		activity.startActivity(new Intent(activity, next));
	}

	/**
	 * Starts the activity class with the enter and exit animations.
	 */
	public static void startActivity(Activity activity, Class<?> next, int enterAnim, int exitAnim) {
		startActivity(activity, next);
		// overridePendingTransition must follow startActivity to affect that switch. The current
		// activity is left running.
		activity.overridePendingTransition(enterAnim, exitAnim);
	}
}
