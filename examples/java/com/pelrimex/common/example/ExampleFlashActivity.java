/*
 * Counts launches for the example app. onCreate shows a centred label before any counting happens.
 * asyncInitialize then stores a count one higher than the stored one, under LAUNCH_COUNT, through
 * the Preferences Long2 pair. ExampleTitleActivity reads that key to show how many launches there
 * have been.
 */
package com.pelrimex.common.example;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.pelrimex.common.activities.FlashBaseActivity;
import com.pelrimex.common.util.Preferences;
import com.pelrimex.common.util.ScreenAdapter;

/**
 * Example of the feature library: a flash screen that counts the launch in the library's
 * preferences off the main thread, then opens ExampleTitleActivity.
 */
public class ExampleFlashActivity extends FlashBaseActivity {
	/**
	 * Package-private, so ExampleTitleActivity in the same package reads the same key.
	 */
	static final String LAUNCH_COUNT = "example.launch.count";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenAdapter.getInstance(this);
		TextView label = new TextView(this);
		label.setGravity(Gravity.CENTER);
		label.setText("正在启动…");
		setContentView(label);
	}

	@Override
	public void asyncInitialize() throws Exception {
		// The new count is stored before super.asyncInitialize() marks initialization done, so the
		// next page sees it. On a first launch nothing is stored, so 0 + 1 = 1 is written.
		Preferences.putLong2(LAUNCH_COUNT, Preferences.getLong2(LAUNCH_COUNT, 0L) + 1);
		super.asyncInitialize();
	}

	@Override
	public Class<?> getNextActivityClass() {
		return ExampleTitleActivity.class;
	}
}
