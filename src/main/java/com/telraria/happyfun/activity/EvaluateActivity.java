/*
 * Screen with a text box and a count label; an EvaluateTextWatcher given this activity watches the
 * box, and back finishes the screen.
 */
package com.telraria.happyfun.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.analytics.agent.StatAgent;
import com.telraria.happyfun.R;

public class EvaluateActivity extends Activity {

	EditText contentEdit;
	/**
	 * Left package-visible, like contentEdit and maxLength, whose limit is 400.
	 */
	TextView countView;

    //最大字数400
    int maxLength = 400;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluate);
		contentEdit = (EditText) findViewById(R.id.evaluate_content);
		countView = (TextView) findViewById(R.id.evaluate_content_num);
		contentEdit.addTextChangedListener(new EvaluateTextWatcher(this));
	}
	
	/**
	 * The signature, public with one View argument, fits a layout's android:onClick attribute.
	 */
	public void back(View view) {
		finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatAgent.onPageStart(this.getClass().getSimpleName());
		StatAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatAgent.onPageEnd(this.getClass().getSimpleName());
		StatAgent.onPause(this);
	}

}
