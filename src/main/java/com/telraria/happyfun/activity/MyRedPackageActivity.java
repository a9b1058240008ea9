/*
 * Lists one kind of coupon taken from the full CouponsResponse passed in by the wallet screen. The
 * "type" extra picks the kind: "2" keeps rows whose draw type is "2" and titles the page as red
 * packets, while "1" keeps draw type "1" and titles it as play vouchers. The filtered list is
 * handed to CouponsAdapter; any other type leaves the list empty and the title unchanged.
 */
package com.telraria.happyfun.activity;

import android.widget.ListView;

import com.analytics.agent.AnalyticsAgent;
import com.telraria.happyfun.R;
import com.telraria.happyfun.adapter.CouponsAdapter;
import com.telraria.happyfun.model.MsMessage;
import com.telraria.happyfun.model.store.list.response.CouponsListResponse;
import com.telraria.happyfun.model.store.list.response.CouponsResponse;

import common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyRedPackageActivity extends BaseActivity{
	
	private CouponsAdapter adapter; //红包适配器
	private ListView listView; //红包列表
	/**
	 * Filtered subset of coupons.getRows(), built once in initView.
	 */
	private List<CouponsListResponse> couponList; //现有的红包
	/**
	 * Whole response read from the extras, holding both coupon kinds.
	 */
	private CouponsResponse coupons; //全部的红包
	private String redType;

	@Override
	public final void initData() {
		
	}

	@Override
	public final void initView() {
		setContentView(R.layout.activity_myredpackage);
		listView = (ListView) findViewById(R.id.lv_redpackage);
		coupons = (CouponsResponse) getIntent().getSerializableExtra(CouponsResponse.class.getSimpleName());
		redType = getIntent().getExtras().getString("type");
		couponList = new ArrayList<CouponsListResponse>();
		if(redType.equals("2")){
			getTitleBar().setTitleText("我的红包");
			// Example: rows with draw types "1", "2", "2" give two entries for type "2" and one
			// for type "1".
			for (int i = 0; i < coupons.getRows().size(); i++) {
				if(coupons.getRows().get(i).getDraw_type().equals("2")){
					couponList.add(coupons.getRows().get(i));
				}
			}
		}else if(redType.equals("1")){
			getTitleBar().setTitleText("我的游玩劵");
			for (int i = 0; i < coupons.getRows().size(); i++) {
				if(coupons.getRows().get(i).getDraw_type().equals("1")){
					couponList.add(coupons.getRows().get(i));
				}
			}
		}
		// The adapter gets the filtered list even when it is empty, in which case the list view
		// shows no rows.
		adapter = new CouponsAdapter(this, couponList);
		listView.setAdapter(adapter);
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
