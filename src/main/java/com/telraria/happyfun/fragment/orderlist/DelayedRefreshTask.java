/*
 * Runs a pull-to-refresh reload: it marks the fragment's load as a refresh, rewinds the query to
 * page 0 and posts the first page of the order list with request code 6.
 */
package com.telraria.happyfun.fragment.orderlist;

import com.lidroid.xutils.http.RequestParams;

import common.util.CacheDirs.LoadType;

final class DelayedRefreshTask implements Runnable{
	private OrderRefreshHandler handler;
	DelayedRefreshTask(OrderRefreshHandler h) {
		this.handler = h;
	}
	@Override
	public final void run() {
		handler.fragment.loadType = LoadType.Refresh;
		// Resetting before the params are built makes page send "0", so results start over rather
		// than after the last loaded page.
		handler.fragment.queryParams.setPage(0);
		
		RequestParams params = new RequestParams("utf-8");
		params.addBodyParameter("mobile", handler.fragment.queryParams.getMobile());
		params.addBodyParameter("token", handler.fragment.queryParams.getToken());
		params.addBodyParameter("user_id", handler.fragment.queryParams.getUserId());
		params.addBodyParameter("state", handler.fragment.queryParams.getState());
		params.addBodyParameter("page", handler.fragment.queryParams.getPage() + "");
		params.addBodyParameter("page_count", handler.fragment.queryParams.getPageCount() + "");
		
		handler.fragment.postRequest("https://203.0.113.24/happy_fun/index.php/order/userOrderList", 6, params);
	}

}
