/*
 * Feedback form: the user types an opinion, and pressing the submit button posts it with the
 * user's phone number and id, then closes the screen once the server accepts it. Empty text is
 * rejected locally with a toast, and focus goes back to the field. The request uses task id 19;
 * onSuccess shows the server message and finishes, and onRequestFinished dismisses the loading
 * dialog.
 */
package com.telraria.happyfun.activity;

import com.telraria.happyfun.util.AppUtils;
import com.telraria.happyfun.util.ActivityUtils;
import android.text.TextUtils;
import android.widget.EditText;

import com.analytics.agent.AnalyticsAgent;
import com.lidroid.xutils.http.RequestParams;
import com.telraria.happyfun.R;
import com.telraria.happyfun.model.MsMessage;
import com.telraria.happyfun.model.User;
import com.telraria.happyfun.util.LoadingDialog;

import common.base.BaseActivity;

public class OpinionActivity extends BaseActivity{
	
	
	/**
	 * An OpinionTextWatcher is attached to this field in initView.
	 */
	EditText contentEdit;
	int maxLength=400;
	/**
	 * Supplies the account and user id for the request; loaded in initData.
	 */
	private User user;
	@Override
	public final void initData() {
		user = AppUtils.getUser(this);
	}

	
	@Override
	public final void initView() {
		setContentView(R.layout.activity_evaluate);
		registerClick(R.id.btn_opinion);
		contentEdit = (EditText) findViewById(R.id.evaluate_content);
		contentEdit.addTextChangedListener(new OpinionTextWatcher(this));
	}

	
	@Override
	public final void initListener() {
		
	}

	
	@Override
	public final void initExtra() {
		
	}

	
	@Override
	public final void onViewClick(int viewId) {
		switch(viewId){
		case R.id.btn_opinion:
			// Only an empty string is rejected; text made only of spaces passes and is sent.
			if (TextUtils.isEmpty(contentEdit.getText().toString())) {
				ActivityUtils.showToast(this, "意见内容不能为空");
				contentEdit.requestFocus();
				return;
			}
			LoadingDialog.showLoading(this);
			RequestParams params = new RequestParams("utf-8");
			// The fixed values "2" for type and "android" for oper_type, plus a fixed title, go
			// with every submission.
			params.addBodyParameter("type", "2");
			params.addBodyParameter("titles", "用户信息反馈");
			params.addBodyParameter("oper_type", "android");
			params.addBodyParameter("account", user.getTel());
			params.addBodyParameter("contents", contentEdit.getText().toString());
			params.addBodyParameter("user_id", user.getId());
			sendRequest("http://server.example/index/addMessage.php", 19, params);
			break;
		}
	}

	
	@Override
	public final void onSuccess(int taskId, MsMessage message) {
		switch (taskId) {
		case 19:
			// The server's message is shown and the form closes; the typed text is not kept.
			ActivityUtils.showToast(this, message.getMessage());
			finish();
			break;
		default:
			break;
		}
	}

	
	@Override
	protected final void onRequestFinished(int taskId, MsMessage message) {
		super.onRequestFinished(taskId, message);
		// Dismisses the dialog opened in onViewClick.
		LoadingDialog.dismiss();
	}

	
	@Override
	public final void onError(int taskId, MsMessage message) {
		
	}

	
	@Override
	protected void onResume() {
		super.onResume();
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
