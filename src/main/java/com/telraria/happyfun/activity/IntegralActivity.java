/*
 * Shows the stored user's points total and a paged history of point records. The user is read once
 * in getIntentData and must be non-null, because initViews and every request read its fields.
 * initListeners shows a loading dialog and fetches the first page. Replies with tag 999999 are
 * parsed from the rows array of the data object and appended, and onRequestEnd closes the dialog.
 * The rule button opens a text page chosen by the about type extra.
 */
package com.telraria.happyfun.activity;

import android.content.Intent;
import com.telraria.happyfun.util.AppUtils;
import com.telraria.happyfun.util.ActivityUtils;

import com.analytics.agent.StatAgent;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.telraria.happyfun.R;
import com.telraria.happyfun.adapter.IntegralAdapter;
import com.telraria.happyfun.model.Integral;
import com.telraria.happyfun.model.MsMessage;
import com.telraria.happyfun.model.User;
import com.telraria.happyfun.util.LoadingDialog;

import common.base.BaseActivity;
import common.util.CacheDirs.LoadType;
import common.util.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户积分列表
 */
public class IntegralActivity extends BaseActivity {

	private User user;
	private IntegralAdapter adapter;
	private List<Integral> integralList;
	private BaseActivity.PageListHelper<Integral> listHelper;

	@Override
	public final void getIntentData() {
		user = AppUtils.getUser(this);
		integralList = new ArrayList<Integral>();
		adapter = new IntegralAdapter(this, integralList);
		listHelper = new BaseActivity.PageListHelper<Integral>();
	}

	@Override
	public final void initViews() {
		setContentView(R.layout.activity_balance_integral);
		setText(R.id.tv_integral_all, user.getScore_total() + "分");
	}

	@Override
	public final void initListeners() {
		setClickListener(R.id.btn_integral_rule);
		initRefreshList(R.id.ptrFrameLayoutId, R.id.autoLoadListView,
				new IntegralRefreshHandler(this), new IntegralLoadMoreListener(this),
				adapter, this);

		LoadingDialog.showLoading(this);
		loadIntegralList();
	}

	@Override
	public final void loadData() {

	}

	/**
	 * Page numbering starts at 1 here, and each request sends this value with a fixed page size of
	 * 10.
	 */
	int page = 1;

	final void loadIntegralList() {

		RequestParams params = new RequestParams("utf-8");

		params.addBodyParameter("user_id", user.getId());
		params.addBodyParameter("mobile", user.getMobile());
		params.addBodyParameter("page", String.valueOf(page));
		params.addBodyParameter("rows", String.valueOf(10));

		final String urlPath = "https://app.shop.example/user/userIntegralRecord.php";
		// 999999 is the tag onSuccess matches; any other tag is ignored there.
		sendRequest(urlPath, 999999, params);
	}

	@Override
	public final void onClick(int v) {
		switch (v) {
		case R.id.btn_integral_rule:
			Intent intent = new Intent(this, AboutDetailsActivity.class);
			intent.putExtra("abouttype", "jfgz");
			intent.putExtra("abouttitle", "积分规则");
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	public final void onSuccess(int code, MsMessage message) {

		switch (code) {
		case 999999:

			LogUtil.logInfo("用户积分列表=" + message.getData().toString());

			try {

				String data = message.getData().toString();

				JSONObject jsObj = new JSONObject(data);
				// A missing rows key or malformed data throws JSONException. That exception is
				// only printed, so the list keeps its current rows.
				JSONArray jsArr = jsObj.getJSONArray("rows");

				// Gson needs the generic type from the token to build Integral items rather than
				// untyped maps.
				Type type = new IntegralTypeToken(this).getType();
				List<Integral> list = new Gson().fromJson(jsArr.toString(),
						type);

				// The page size 10 matches the rows value sent in loadIntegralList.
				listHelper.appendPage(integralList, list, adapter, 10);

			} catch (JSONException e) {
				e.printStackTrace();
			}

			break;

		default:
			break;
		}
	}

	@Override
	public final void onFailure(int code, MsMessage message) {
		// A next page that failed is asked for again at the next load-more.
		if (loadType == LoadType.LoadMore) {
			page--;
		}
		// Shows the server's message for a failure on any tag.
		ActivityUtils.showToast(this, message.getMessage());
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
