/*
 * Load-more callback for the balance record list. It marks the load as LoadMore and advances the
 * activity's page by one before calling loadRecords, so the call sees the new page number.
 */
package com.telraria.happyfun.activity;

import cn.socks.autoload.AutoLoadListView;

import common.util.CacheDirs.LoadType;

final class BalanceRecordLoadMoreListener implements AutoLoadListView.OnLoadListener{
	private BalanceRecordActivity activity;
	BalanceRecordLoadMoreListener(BalanceRecordActivity activy) {
		this.activity = activy;
	}
	@Override
	public final void onLoad() {
		this.activity.loadType = LoadType.LoadMore;
		this.activity.page++;
		this.activity.loadRecords();
	}
}
