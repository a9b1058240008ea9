/*
 * Lists the user's balance records page by page, with pull-to-refresh and load-more. BaseActivity
 * drives initVariables, initViews and loadData in turn. loadRecords posts the user id, mobile,
 * current page and a page size of 10 under request code 24. onRequestSuccess parses the reply's
 * "rows" array with Gson and hands the records to the PageLoader. The page field is shared with
 * the refresh and load-more handlers, which are given this activity, and onRequestFailure steps it
 * back after a failed load-more.
 */
package com.telraria.happyfun.activity;

import android.content.Intent;
import com.telraria.happyfun.util.AppUtils;

import com.analytics.agent.StatAgent;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.telraria.happyfun.R;
import com.telraria.happyfun.adapter.BalanceRecordAdapter;
import com.telraria.happyfun.model.MsMessage;
import com.telraria.happyfun.model.RecodeInfo;
import com.telraria.happyfun.model.User;
import com.telraria.happyfun.util.LoadingDialog;

import common.base.BaseActivity;
import common.util.CacheDirs.LoadType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BalanceRecordActivity extends BaseActivity {

    /*数据源*/
    private List<RecodeInfo> recordList;
    /*适配器*/
    private BalanceRecordAdapter recordAdapter;

    private PageLoader<RecodeInfo> recordLoader;

    /*用户信息*/
    private User user;
    //当前页码
    int page = 1;
    /**
     * Balance text passed in as the "recoed_balance" extra and shown under the label.
     */
    private String balance;

	@Override
	public final void initVariables() {
		//初始化
		user = AppUtils.getUser(this);
		recordLoader = new PageLoader<RecodeInfo>();
		//数据源和适配器
	    recordList = new ArrayList<RecodeInfo>();
	    recordAdapter = new BalanceRecordAdapter(this,recordList);
	    
		balance = getIntent().getStringExtra("recoed_balance");
	}

	@Override
	public final void initViews() {
		setContentView(R.layout.activity_balance_record);
	    // If the extra is absent, balance is null and string concatenation shows "余额\nnull".
	    setViewText(R.id.tv_balance_all, "余额\n"+this.balance);
	    /**设置下拉刷新和加载更多handler*/
		initRefreshList(R.id.ptrFrameLayoutId, R.id.autoLoadListView,
	                new BalanceRecordRefreshHandler(this),new BalanceRecordLoadMoreListener(this), recordAdapter, this);
	}

	@Override
	public final void loadData() {
		 /*设置常见问题*/
	     setClickListener(R.id.btn_balance_rule);
	     //显示加载
		LoadingDialog.showLoading(this, true);
		// loadRecords reads page at call time, so this first request asks for page 1.
		loadRecords();
	}

	/**
	 * 加载交易记录
	 */
	final void loadRecords() {
		 RequestParams params = new RequestParams(
					"utf-8");
		 	
            params.addBodyParameter("user_id", user.getId());
            params.addBodyParameter("mobile", user.getMobile());
            
            params.addBodyParameter("page",String.valueOf(this.page));
            // Page size; the same 10 is passed to appendPage when the reply arrives.
            params.addBodyParameter("rows", String.valueOf(10));
            
		 sendRequest("https://app.shop.example/user/userCapitalRecord.php", 24, params);
	}

	@Override
	public final void release() {
	}

	@Override
	public final void onViewClick(int resId) {
		switch (resId) {
		case R.id.btn_balance_rule:
			//跳转到关于界面-加载关于的数据-根据类别---常见问题
			Intent intent = new Intent(this,AboutDetailsActivity.class);
			// The type and title travel as extras; AboutDetailsActivity sets its title from
			// "abouttitle".
			intent.putExtra("abouttype", "cjwt");
			intent.putExtra("abouttitle", "常见问题");
			startActivity(intent);
			break;

		default:
			break;
		}
	}
	
	@Override
	public final void onRequestSuccess(int httpRequestcode, MsMessage msg) {
		switch (httpRequestcode) {
		case 24:
			// msg.getData() is turned into text and parsed as an object whose "rows" key holds the
			// record array; if that key is missing, getJSONArray throws JSONException, which is
			// caught below.
			try {
				 // Json的解析类对象  
				 JSONObject object = new JSONObject(msg.getData().toString());
				 // 将JSON的String 转成一个JsonArray对象  
				 JSONArray jsonArray = object.getJSONArray("rows");  
                // 使用内部的TypeToken构建Type，得到指定类型的带泛型的类型  
                Type type = new RecodeInfoListTypeToken(this).getType();  
                // 使用GSON，直接转成Bean对象  
                Gson gson = new Gson();  
                // 只需要利用Gson的fromJson的第二个参数传入type指定类型即可。  
                List<RecodeInfo> mlistBean = gson.fromJson(jsonArray.toString(), type);
				//通知适配器加载
				recordLoader.appendPage(recordList, mlistBean, recordAdapter, 10);
			} catch (JSONException e) {
				// On a parse error nothing is appended to the list.
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}
	@Override
	public final void onRequestFailure(int httpRequestcode, MsMessage msg) {
		// A next page that failed is asked for again at the next load-more.
		if (loadType == LoadType.LoadMore) {
			page--;
		}
	}
	
	

	@Override
	protected final void onRequestFinish(int httpRequestcode, MsMessage msg) {
		super.onRequestFinish(httpRequestcode, msg);
		// Closes the loading dialog opened in loadData.
		LoadingDialog.dismiss();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// StatAgent page name is the simple class name, "BalanceRecordActivity"; onPause ends the
		// same name.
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
