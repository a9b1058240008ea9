package com.pelrimex.common.example;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.pelrimex.common.activities.AbstractBaseActivity;
import com.pelrimex.common.activities.FlashBaseActivity;
import com.pelrimex.common.feature.TitleBarFeature;
import com.pelrimex.common.util.Preferences;
import com.pelrimex.common.util.ScreenAdapter;

/**
 * Example of the feature library: Flash shows a splash, counts the launch in the library's
 * preferences off the main thread, then opens Main, a page with the common title bar.
 */
public final class FeatureExample {
	static final String LAUNCH_COUNT = "example.launch.count";

	public static class Flash extends FlashBaseActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			ScreenAdapter.getInstance(this);
			setContentView(label(this, "正在启动…"));
		}

		@Override
		public void asyncInitialize() throws Exception {
			Preferences.putLong2(LAUNCH_COUNT, Preferences.getLong2(LAUNCH_COUNT, 0L) + 1);
			super.asyncInitialize();
		}

		@Override
		public Class<?> getNextActivityClass() {
			return Main.class;
		}
	}

	public static class Main extends AbstractBaseActivity {
		@Override
		protected int[] getFeatureIds() {
			return new int[] { TitleBarFeature.FEATURE_ID };
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setTitle("功能点示例");
			setContentView(label(this, "第 " + Preferences.getLong2(LAUNCH_COUNT, 0L) + " 次启动"));
		}
	}

	static TextView label(android.content.Context context, String text) {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setText(text);
		return view;
	}
}
