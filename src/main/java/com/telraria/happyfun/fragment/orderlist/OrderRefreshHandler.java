/*
 * Lets the list be pulled down only when its content is at the top, and on refresh start posts
 * DelayedRefreshTask to run after 1000 ms.
 */
package com.telraria.happyfun.fragment.orderlist;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

final class OrderRefreshHandler extends PtrDefaultHandler{
	
	/**
	 * Package-visible so DelayedRefreshTask can reach the fragment.
	 */
	final OrderFragment fragment;
	
	OrderRefreshHandler(OrderFragment frag) {
		this.fragment = frag;
	}

	@Override
	public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}

	@Override
	public final void onRefreshBegin(PtrFrameLayout frame) {
		/*
		 * 下拉刷新回调
		 */
		frame.postDelayed(new DelayedRefreshTask(this), 1000);
	}
}
