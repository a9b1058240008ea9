/*
 * Load-more callback for the integral list. It marks the load as LoadMore and moves page forward
 * by one; the increment happens before loadIntegralList is called.
 */
package com.telraria.happyfun.activity;

import cn.socks.autoload.AutoLoadListView;

import common.util.CacheDirs.LoadType;

final class IntegralLoadMoreListener implements AutoLoadListView.OnLoadListener{
	private IntegralActivity activity;
	IntegralLoadMoreListener(IntegralActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onLoad() {
		this.activity.loadType = LoadType.LoadMore;
		this.activity.page++;
		this.activity.loadIntegralList();
	}
}
