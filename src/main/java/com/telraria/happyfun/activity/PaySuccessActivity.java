/*
 * Static payment-success screen: it only sets its layout and reports page start and end to the
 * analytics agent on resume and pause, and it handles no clicks, extras or requests.
 */
package com.telraria.happyfun.activity;

import com.analytics.agent.AnalyticsAgent;
import com.telraria.happyfun.R;
import com.telraria.happyfun.model.MsMessage;

import common.base.BaseActivity;

public class PaySuccessActivity extends BaseActivity{

	@Override
	public final void initData() {
		
	}

	@Override
	public final void initView() {
		setContentView(R.layout.activity_pay_success);
	}

	@Override
	public final void initListener() {
		
	}

	@Override
	public final void initExtra() {
		
	}

	@Override
	public final void onViewClick(int viewId) {
		
	}

	@Override
	public final void onSuccess(int taskId, MsMessage message) {
		
	}

	@Override
	public final void onError(int taskId, MsMessage message) {
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page name is the class's simple name, which matches the onPageEnd call in onPause.
		AnalyticsAgent.onPageStart(getClass().getSimpleName());
		AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsAgent.onPageEnd(getClass().getSimpleName());
		AnalyticsAgent.onPause(this);
	}
}
