/*
 * Content page that fetches one text page from the server and shows it as HTML. The integer extra
 * keyed by MoreActivity's simple name picks the page: 16, 17, 18 or 19 sets the title and passes a
 * matching type code to requestPage, which posts it using the same number as task id. onSuccess
 * reads the "content" field of the returned data, onError shows the server message, and
 * onRequestFinished closes the loading dialog.
 */
package com.telraria.happyfun.activity;

import com.telraria.happyfun.util.ActivityUtils;
import android.text.Html;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.lidroid.xutils.http.RequestParams;
import com.telraria.happyfun.R;
import com.telraria.happyfun.model.MsMessage;
import com.telraria.happyfun.util.LoadingDialog;

import common.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SinglePageActivity extends BaseActivity {

	private TextView contentText;
	private int pageType;
	/**
	 * Key of the single body parameter sent with every page request.
	 */
	private String typeKey="type";

	@Override
	public final void initData() {
	}

	@Override
	public final void initView() {
		setContentView(R.layout.activity_singlepage);
		contentText = (TextView) findViewById(R.id.tv_content);
		pageType = getIntent().getIntExtra(MoreActivity.class.getSimpleName(),
				0);
		// Any other value, including the default 0, sets no title and sends no request.
		if (pageType == 16) { // 关于我们
			getTitleBar().setTitleText("关于我们");
			// The page type doubles as the task id; the array holds the parameter key followed by
			// its value.
			requestPage(16, new Object[]{ typeKey, "gywm"});
		} else if (pageType == 17) { // 帮助
			getTitleBar().setTitleText("帮助");
			requestPage(17, new Object[]{typeKey, "bz" });
		} else if (pageType == 18) { // 服务协议
			getTitleBar().setTitleText("服务协议");
			requestPage(18, new Object[]{typeKey, "fwxy" });
		} else if (pageType == 19) { // 意见
			getTitleBar().setTitleText("意见");
			requestPage(19, new Object[]{ typeKey, "lxkf" });
		}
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

	/**
	 * Expects objs to hold a key and then a value; each known task id posts them to the same
	 * endpoint under that id.
	 */
	private void requestPage(int taskId, Object... objs) {
		LoadingDialog.showLoading(this);
		RequestParams params = new RequestParams("utf-8");
		switch (taskId) {
		case 16:
			params.addBodyParameter(objs[0].toString(), objs[1].toString());
			sendRequest("http://server.example/content/about.php", taskId, params);
			break;
		case 17:
			params.addBodyParameter(objs[0].toString(), objs[1].toString());
			sendRequest("http://server.example/content/about.php", taskId, params);
			break;
		case 18:
			params.addBodyParameter(objs[0].toString(), objs[1].toString());
			sendRequest("http://server.example/content/about.php", taskId, params);
			break;
		case 19:
			params.addBodyParameter(objs[0].toString(), objs[1].toString());
			sendRequest("http://server.example/content/about.php", taskId, params);
			break;
		default:
			break;
		}
	}

	@Override
	public final void onSuccess(int taskId, MsMessage message) {
		try {
			// The content is passed through Html.fromHtml, so markup in "content" becomes styled
			// text; bad JSON or a missing field is only logged.
			JSONObject jsonObject = new JSONObject(message.getData().toString());
			contentText.setText(Html.fromHtml(jsonObject.getString("content")));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onError(int taskId, MsMessage message) {
		ActivityUtils.showToast(this, message.getMessage());
	}

	@Override
	protected final void onRequestFinished(int taskId, MsMessage message) {
		super.onRequestFinished(taskId, message);
		// Closes the dialog opened by requestPage.
		LoadingDialog.dismiss();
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
