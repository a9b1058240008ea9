/*
 * Logs a user in with a phone number and password. onClick validates the trimmed fields and stops
 * at the first failure with a toast. It then shows a loading dialog and posts both fields with tag
 * 2. A tag 2 success parses the data into UserInfo, saves it to the local database and closes the
 * screen; a tag 2 failure only logs the server message.
 */
package com.telraria.happyfun.activity;

import com.telraria.happyfun.util.ActivityUtils;
import android.text.TextUtils;
import android.widget.EditText;

import com.analytics.agent.StatAgent;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.telraria.happyfun.R;
import com.telraria.happyfun.bean.UserInfo;
import com.telraria.happyfun.model.MsMessage;
import com.telraria.happyfun.util.LoadingDialog;

import common.base.BaseActivity;
import common.util.JsonUtils;
import common.util.LogUtil;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity {

	private EditText phoneEdit, passwordEdit;

	@Override
	public final void getIntentData() {

	}

	@Override
	public final void initViews() {
		setContentView(R.layout.activity_login);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		passwordEdit = (EditText) findViewById(R.id.et_password);
	}

	@Override
	public final void initListeners() {
		setClickListener(R.id.btn_login);
	}

	@Override
	public final void loadData() {
	}

	@Override
	public final void onClick(int v) {
		switch (v) {
		case R.id.btn_login:

			String phone = phoneEdit.getText().toString().trim();
			String password = passwordEdit.getText().toString().trim();

			// The checks run as empty phone, then a length other than 11, then empty password,
			// then a length outside 6 to 12. For example, a 10-digit phone stops at the second
			// check before the password is looked at.
			if (TextUtils.isEmpty(phone)) {
				ActivityUtils.showToast(this, "请输入手机号");
				return;
			}
			if (phone.length() != 11) {
				ActivityUtils.showToast(this, "手机号长度必须为11位");
				return;
			}
			if (TextUtils.isEmpty(password)) {
				ActivityUtils.showToast(this, "请输入密码");
				return;
			}
			// Both bounds are inclusive: 6 and 12 characters pass, while 5 and 13 fail.
			if (password.length() < 6 || password.length() > 12) {
				ActivityUtils.showToast(this, "密码长度要在6到12位之间");
				return;
			}

			LoadingDialog.showLoading(this);

			RequestParams params = new RequestParams("utf-8");
			params.addBodyParameter("mobile", phone);
			params.addBodyParameter("password", password);

			final String urlPath = "https://203.0.113.10/happy_fun/index.php/user/regist";

			sendRequest(urlPath, 2, params);

			break;

		default:
			break;
		}
	}

	@Override
	public final void onSuccess(int code, MsMessage message) {

		switch (code) {
		case 2:

			UserInfo userInfo = (UserInfo) JsonUtils.fromJson(message.getData()
					.toString(), UserInfo.class);

			try {

				getDb().save(userInfo);

				// The screen closes only after the save succeeds. On DbException it stays open and
				// the error is printed.
				finish();
			} catch (DbException e) {

				e.printStackTrace();
			}

			break;

		default:
			break;
		}
	}

	@Override
	public final void onFailure(int code, MsMessage message) {

		switch (code) {
		case 2:
			// No toast is shown, so the user sees only the dialog close.
			LoadingDialog.dismiss();
			LogUtil.logInfo("登录失败:" + message.getMessage());

			break;

		default:
			break;
		}

	}
	
	@Override
	protected final void onRequestEnd(int tag, MsMessage message) {
		super.onRequestEnd(tag, message);
		LoadingDialog.dismiss();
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
