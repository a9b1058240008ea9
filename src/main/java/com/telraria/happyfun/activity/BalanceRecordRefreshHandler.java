/*
 * Pull-to-refresh callback for the balance record list. It switches the activity to Refresh mode
 * and puts page back to 1 before loadRecords, so paging starts over from the first page.
 */
package com.telraria.happyfun.activity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import common.util.CacheDirs.LoadType;

final class BalanceRecordRefreshHandler extends PtrDefaultHandler{
	private BalanceRecordActivity activity;
	BalanceRecordRefreshHandler(BalanceRecordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onRefreshBegin(PtrFrameLayout frame) {
		this.activity.loadType = LoadType.Refresh;
		this.activity.page = 1;
		this.activity.loadRecords();
	}
}
