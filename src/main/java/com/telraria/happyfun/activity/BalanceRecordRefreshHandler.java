package com.telraria.happyfun.activity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.a_2;

import common.util.CacheDirs.LoadType;

final class BalanceRecordRefreshHandler extends a_2{
	private BalanceRecordActivity activity;
	BalanceRecordRefreshHandler(BalanceRecordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void a(PtrFrameLayout frame) {
		// Set before loadRecords so it can tell a refresh from a load-more. Paging restarts at 1.
		this.activity.loadType = LoadType.Refresh;
		this.activity.page = 1;
		this.activity.loadRecords();
	}
}
