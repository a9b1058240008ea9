/*
 * Posts a text comment on an order. The button first checks that the text is non-empty. It then
 * sends the user id, mobile, token, content, order id and goods id under request code 8. The user
 * info comes from AppUtils, and the order comes from a serializable extra. On success the screen
 * shows a toast and closes; on failure it shows a toast and stays open.
 */
package com.telraria.happyfun.activity;

import com.telraria.happyfun.util.AppUtils;
import com.telraria.happyfun.util.ActivityUtils;
import android.text.TextUtils;
import android.widget.EditText;

import com.analytics.agent.StatAgent;
import com.lidroid.xutils.http.RequestParams;
import com.telraria.happyfun.R;
import com.telraria.happyfun.bean.UserInfo;
import com.telraria.happyfun.bean.UserOrder;
import com.telraria.happyfun.model.MsMessage;
import com.telraria.happyfun.util.LoadingDialog;

import common.base.BaseActivity;

/**
 * 评论文字
 */
public class CommentTextActivity extends BaseActivity {

	EditText commentEdit;

    private UserInfo userInfo;
    private UserOrder order;
	
	@Override
	public final void initVariables() {
		userInfo = AppUtils.getUserInfo(this);
		// The extra key is "UserOrder", the class's simple name, so the caller must use the same
		// key.
		order = (UserOrder) getIntent().getSerializableExtra(UserOrder.class.getSimpleName());
	}

	@Override
	public final void initViews() {
		setContentView(R.layout.activity_commenttext);
		setClickListener(R.id.btn_comment);
		commentEdit = (EditText) findViewById(R.id.comment_content);
		commentEdit.addTextChangedListener(new CommentTextWatcher(this));
	}

	@Override
	public final void loadData() {
	}

	@Override
	public final void release() {
	}

	@Override
	public final void onViewClick(int resId) {
		switch (resId) {
			case R.id.btn_comment:
				// TextUtils.isEmpty does not trim, so text made only of spaces passes this check
				// and is sent.
				if(TextUtils.isEmpty(commentEdit.getText().toString())){
					ActivityUtils.showToast(this, "评论内容不能为空");
					commentEdit.requestFocus();
				}else{
					Object []args = {
							commentEdit.getText().toString()
					};

					// This dialog is dismissed in onRequestFinish.
					LoadingDialog.showLoading(this);
					//发起请求
					RequestParams dataParams = new RequestParams(
							"utf-8");

					dataParams.addBodyParameter("user_id", userInfo.getUser_id());
					dataParams.addBodyParameter("mobile", userInfo.getMobile());
					dataParams.addBodyParameter("token", userInfo.getToken());
					dataParams.addBodyParameter("content", args[0].toString());
					dataParams.addBodyParameter("order_id", order.getOrder_id());
					dataParams.addBodyParameter("goods_id", order.getGoods_id());

					sendRequest("https://203.0.113.24/api/index.php/comment/create", 8, dataParams);
				}
				break;
		}
	}
	
	@Override
	public final void onRequestSuccess(int httpRequestcode, MsMessage msg) {
		switch (httpRequestcode) {
			case 8:
				ActivityUtils.showToast(this, "评论成功!");
				// No result is set before finishing; the previous screen gets nothing back.
				finish();
				break;
		}
		
	}
	
	@Override
	public final void onRequestFailure(int httpRequestcode, MsMessage msg) {
		switch (httpRequestcode) {
			case 8:
				ActivityUtils.showToast(this, "评论失败!");
				break;
		}
	}
	
	@Override
	protected final void onRequestFinish(int httpRequestcode, MsMessage msg) {
		super.onRequestFinish(httpRequestcode, msg);
		LoadingDialog.dismiss();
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
