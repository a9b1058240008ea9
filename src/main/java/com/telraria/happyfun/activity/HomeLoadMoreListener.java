/*
 * Load-more callback for the home goods list. It sets LoadMore mode and increments pageIndex
 * before loadGoodsList, so the next page is requested.
 */
package com.telraria.happyfun.activity;

import cn.socks.autoload.AutoLoadListView;

import common.util.CacheDirs.LoadType;

final class HomeLoadMoreListener implements AutoLoadListView.OnLoadListener{
	private HomeActivity activity;
	HomeLoadMoreListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onLoad() {
		this.activity.loadType = LoadType.LoadMore;
		this.activity.pageIndex++;
		this.activity.loadGoodsList();
	}
}
