/*
 * Shows a user's mobile, area, building and room from a UserInfo passed in the intent. The
 * unregister button asks for confirmation before ClearUserInfoListener runs.
 */
package com.telraria.happyfun.activity;

import android.app.AlertDialog;

import com.analytics.agent.StatAgent;
import com.telraria.happyfun.R;
import com.telraria.happyfun.bean.UserInfo;
import com.telraria.happyfun.model.MsMessage;

import common.base.BaseActivity;

public class UserInfoActivity extends BaseActivity {
	private UserInfo userInfo;
	@Override
	public void getIntentData() {
		// The extra key is UserInfo's simple class name; the intent must carry it, because
		// initListeners reads userInfo without a null check.
		userInfo = (UserInfo) getIntent().getSerializableExtra(UserInfo.class.getSimpleName());
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_user_info);
	}

	@Override
	public void initListeners() {
		setTextById(R.id.tv_mobile, userInfo.getMobile());
		setTextById(R.id.tv_area, userInfo.getArea_name());
		setTextById(R.id.tv_building, userInfo.getBuilding_name());
		setTextById(R.id.tv_room, userInfo.getRoom());
		setClickListener(R.id.btn_unregister);
	}

	@Override
	public void loadData() {
		
	}

	@Override
	public void onClick(int id) {
		switch (id) {
		case R.id.btn_unregister:
			// Only the positive button acts; the negative button has a null listener, so it just
			// dismisses the dialog.
			new AlertDialog.Builder(this).setTitle("提示").setMessage("确定注销吗?")
			.setPositiveButton("是", new ClearUserInfoListener(this)).setNegativeButton("否",null).create().show();
			break;

		default:
			break;
		}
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
		// Page start and resume are reported after super.onResume and are matched by the end and
		// pause calls in onPause.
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
