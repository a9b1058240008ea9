package com.telraria.happyfun.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Holds the app's helper class b.
 */
public class ActivityUtils {

	/**
	 * Toasts and activity starts.
	 */
	public static final class b {

		private b() {
		}

		/**
		 * Shows the text in a short toast.
		 */
		public static void a(Context context, String text) {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		}

		/**
		 * Starts the activity class from activity.
		 */
		public static void a(Activity activity, Class<?> next) {
			activity.startActivity(new Intent(activity, next));
		}

		/**
		 * Starts the activity class with the enter and exit animations.
		 */
		public static void a(Activity activity, Class<?> next, int enterAnim, int exitAnim) {
			a(activity, next);
			activity.overridePendingTransition(enterAnim, exitAnim);
		}
	}
}
