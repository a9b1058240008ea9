/*
 * Shows an about page. The title comes from the "abouttitle" intent extra. The body is fetched by
 * an AboutContentLoader started on a new thread; that loader is given an AboutDetailsHandler bound
 * to this activity.
 */
package com.telraria.happyfun.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.analytics.agent.StatAgent;
import com.telraria.happyfun.R;

/**
 * 关于相关活动-根据类型加载详情
 */
public class AboutDetailsActivity extends Activity{

	TextView contentView;
	private TextView titleView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acticity_aboutdetails);
		contentView = (TextView) findViewById(R.id.about_content);
		titleView = (TextView) findViewById(R.id.about_title);
		//设置标题
		titleView.setText(getIntent().getStringExtra("abouttitle"));	
		 
		 AboutDetailsHandler handler =  new AboutDetailsHandler(this);
	     AboutContentLoader loader = new AboutContentLoader(this,handler);
	     // The loader runs off the UI thread, so onCreate returns without waiting for the content;
	     // the handler was created on the UI thread before the loader started.
	     new Thread(loader).start();
	}
	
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
