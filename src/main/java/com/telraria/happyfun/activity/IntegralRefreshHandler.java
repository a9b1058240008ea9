/*
 * Pull-to-refresh callback for the integral list. It sets Refresh mode and puts page back to 1
 * before loadIntegralList, so the activity can tell this reload apart from a load-more.
 */
package com.telraria.happyfun.activity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import common.util.CacheDirs.LoadType;

final class IntegralRefreshHandler extends PtrDefaultHandler{
	private IntegralActivity activity;
	IntegralRefreshHandler(IntegralActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onRefreshBegin(PtrFrameLayout frame) {
		this.activity.loadType = LoadType.Refresh;
		this.activity.page = 1;
		this.activity.loadIntegralList();
	}
}
