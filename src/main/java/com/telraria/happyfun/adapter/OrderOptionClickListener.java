/*
 * Reports an option-button tap as the row position plus R.id.btn_option1. The same id is sent
 * whether the button reads as comment or cancel.
 */
package com.telraria.happyfun.adapter;

import android.view.View;

import com.telraria.happyfun.R;

final class OrderOptionClickListener implements View.OnClickListener {

	private UserOrderAdapter orderAdapter;
	private final int position;

	OrderOptionClickListener(UserOrderAdapter orderAdapter, int position) {
		this.orderAdapter = orderAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		orderAdapter.onOrderActionListener.onOrderAction(position,R.id.btn_option1);
	}
}
