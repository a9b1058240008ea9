package com.telraria.happyfun.activity;

import cn.socks.autoload.AutoLoadListView;

import common.util.CacheDirs.LoadType;

final class HomeLoadMoreListener implements AutoLoadListView.a_2{
	private HomeActivity activity;
	HomeLoadMoreListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void a() {
		this.activity.loadType = LoadType.LoadMore;
		// pageIndex is advanced before loading.
		this.activity.pageIndex++;
		this.activity.loadGoodsList();
	}
}
