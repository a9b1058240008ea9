package com.telraria.happyfun.activity;

import android.os.Bundle;

import com.analytics.agent.StatAgent;
import com.telraria.happyfun.R;
import com.telraria.happyfun.model.MsMessage;

import common.base.BaseActivity;
import common.ui.ProgressWebView;

public class WebViewActivity extends BaseActivity {
	
	private ProgressWebView webView;
	private String url;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void getIntentData() {
		url = getIntent().getStringExtra("intent_key_webview_url");
	}
	
	@Override
	public void initViews() {
		setContentView(R.layout.webview);
		// The view with this id must be a ProgressWebView or the cast fails.
		webView = (ProgressWebView) findViewById(R.id.progressWebView);
	}
	
	@Override
	public void initListeners() {
		
		webView.loadUrl("http://"+url);

	}
	
	@Override
	public void loadData() {
		
	}
	
	@Override
	public void onClick(int id) {
		
	}
	
	@Override
	public void onSuccess(int requestCode, MsMessage msg) {
		
	}
	
	@Override
	public void onFailure(int requestCode, MsMessage msg) {
	
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatAgent.onPageStart(getClass().getSimpleName());
		StatAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatAgent.onPageEnd(getClass().getSimpleName());
		StatAgent.onPause(this);
	}
	
}
