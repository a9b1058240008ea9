/*
 * Shows the launch count stored by ExampleFlashActivity in a label, inside the layout that
 * TitleBarFeature wraps around the content.
 */
package com.pelrimex.common.example;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.pelrimex.common.activities.AbstractBaseActivity;
import com.pelrimex.common.feature.TitleBarFeature;
import com.pelrimex.common.util.Preferences;

/**
 * Example page with the common title bar (title, back button, about dialog).
 */
public class ExampleTitleActivity extends AbstractBaseActivity {
	@Override
	protected int[] getFeatureIds() {
		return new int[] { TitleBarFeature.FEATURE_ID };
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called after super.onCreate has created the features, so the title bar receives this
		// title.
		setTitle("功能点示例");
		TextView label = new TextView(this);
		label.setGravity(Gravity.CENTER);
		// Reads 0 when no count is stored, so the label then says 第 0 次启动.
		label.setText("第 " + Preferences.getLong2(ExampleFlashActivity.LAUNCH_COUNT, 0L) + " 次启动");
		setContentView(label);
	}
}
