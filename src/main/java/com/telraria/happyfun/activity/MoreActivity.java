/*
 * Settings-style screen that shows the installed version name, flags when an update is available,
 * and sends each row tap to feedback, a content page or an update check. Both onResume and the
 * version row read the first stored UpdateInfo record and compare its version string, parsed as an
 * integer, with the app's version code; a larger stored value means an update exists. The three
 * content rows all open SinglePageActivity and differ only in the integer extra keyed by this
 * class's simple name, which that screen reads to choose its page.
 */
package com.telraria.happyfun.activity;

import android.content.Intent;
import com.telraria.happyfun.util.AppUtils;
import com.telraria.happyfun.util.ActivityUtils;
import android.view.View;

import com.analytics.agent.AnalyticsAgent;
import com.lidroid.xutils.exception.DbException;
import com.telraria.happyfun.R;
import com.telraria.happyfun.model.MsMessage;
import com.telraria.happyfun.model.UpdateInfo;

import common.base.BaseActivity;
import common.base.BaseApplication;
import common.util.LogUtil;
import common.util.UpdateManager;

/**
 * 更多
 */
public class MoreActivity extends BaseActivity {
	/**
	 * Reused for each content-page launch, so it only ever holds the most recent intent.
	 */
	private Intent intent;
	
	@Override
	public final void initData() {
	}

	@Override
	public final void initView() {
		setContentView(R.layout.activity_more);
		setViewText(R.id.tv_versionName, AppUtils.getVersionName(this));
	}

	@Override
	public final void initListener() {
		registerClicks(R.id.ll_opinion, R.id.ll_serviceagreement, R.id.ll_help,
				R.id.ll_aboutus, R.id.ll_version);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsAgent.onPageStart(this.getClass().getSimpleName());
		AnalyticsAgent.onResume(this);

		// 判断是否显示最新版本的标志
		try {
			UpdateInfo updateInfo = ((BaseApplication)getApplicationContext()).getDbUtils().findFirst(UpdateInfo.class);
			if (updateInfo != null && AppUtils.getVersionCode(this) < Integer.parseInt(updateInfo.getVersion())) {
				findViewById(R.id.iv_isupdate).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.iv_isupdate).setVisibility(View.GONE);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void initExtra() {
	}

	@Override
	public final void onViewClick(int viewId) {
		switch (viewId) {
		// Feedback needs a logged-in user, so a logged-out user is sent to login instead.
		case R.id.ll_opinion:
			if(AppUtils.isLoggedIn(this)){
				startActivity(new Intent(this, OpinionActivity.class));
			}else{
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		case R.id.ll_serviceagreement:
			intent = new Intent(this, SinglePageActivity.class);
			// 18 selects the service agreement page in SinglePageActivity; 17 and 16 below select
			// help and about us.
			intent.putExtra(MoreActivity.class.getSimpleName(), 18);
			startActivity(intent);
			break;
		case R.id.ll_help:
			intent = new Intent(this, SinglePageActivity.class);
			intent.putExtra(MoreActivity.class.getSimpleName(), 17);
			startActivity(intent);
			break;
		case R.id.ll_aboutus:
			intent = new Intent(this, SinglePageActivity.class);
			intent.putExtra(MoreActivity.class.getSimpleName(), 16);
			startActivity(intent);
			break;
		case R.id.ll_version:
			try {
				UpdateInfo updateInfo = getDbUtils().findFirst(UpdateInfo.class);
				LogUtil.logError("update",""+updateInfo);
				// Same comparison as onResume; when no newer version is stored, a toast says the
				// app is already current.
				if (updateInfo != null && AppUtils.getVersionCode(this) < Integer.parseInt(updateInfo
						.getVersion())) {
					// 弹出对话框
					UpdateManager.showUpdateDialog(this, updateInfo);
				} else {
					ActivityUtils.showToast(
							this,
							getResources().getString(R.string.update_isnewversion));
				}
			} catch (DbException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public final void onSuccess(int taskId, MsMessage message) {
	}

	@Override
	public final void onError(int taskId, MsMessage message) {
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsAgent.onPageEnd(this.getClass().getSimpleName());
		AnalyticsAgent.onPause(this);
	}
}
