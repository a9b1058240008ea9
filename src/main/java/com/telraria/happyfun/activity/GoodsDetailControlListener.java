/*
 * Top bar button callback for the goods detail screen. It shows a toast while the activity's goods
 * is still null and does nothing once goods is set.
 */
package com.telraria.happyfun.activity;

import com.telraria.happyfun.util.ActivityUtils;

import common.ui.Topbar;

final class GoodsDetailControlListener implements Topbar.OnControlOneListener{
	private GoodsDetailActivity activity;
	GoodsDetailControlListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onControlOneListener() {
		if (this.activity.goods == null) {
			ActivityUtils.showToast(this.activity, "尚未获得商家信息");
		}
	}
}
