/*
 * Activity that only sets the activity_web layout when it is created.
 */
package com.telraria.happyfun;

import android.app.Activity;
import android.os.Bundle;

public class WebActivity extends Activity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
	}
}
