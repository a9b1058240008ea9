/*
 * Opens the goods detail for a tapped home list row. It looks up the activity's goodsList at the
 * clicked position and passes that Goods to openGoodsDetail.
 */
package com.telraria.happyfun.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telraria.happyfun.bean.Goods;

final class HomeItemClickListener implements AdapterView.OnItemClickListener{
	private HomeActivity activity;
	HomeItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.activity.openGoodsDetail((Goods) this.activity.goodsList.get(position));
	}
}
