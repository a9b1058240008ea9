/*
 * Pull-to-refresh callback for the home goods list. Unlike the other list screens, it resets
 * pageIndex to 0 rather than 1 before reloading, so home paging starts counting at 0.
 */
package com.telraria.happyfun.activity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import common.util.CacheDirs.LoadType;

final class HomeRefreshHandler extends PtrDefaultHandler{
	private HomeActivity activity;
	HomeRefreshHandler(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onRefreshBegin(PtrFrameLayout frame) {
		this.activity.loadType = LoadType.Refresh;
		this.activity.pageIndex = 0;
		this.activity.loadGoodsList();
	}
}
