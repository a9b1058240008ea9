/*
 * Forwards a tap on an order row's content area to the adapter's OnOrderActionListener as the row
 * position plus R.id.ll_content. The id is what tells this tap apart from the option button.
 */
package com.telraria.happyfun.adapter;

import android.view.View;

import com.telraria.happyfun.R;

final class OrderContentClickListener implements View.OnClickListener {

    private UserOrderAdapter orderAdapter;
	private final int position;

     OrderContentClickListener(UserOrderAdapter orderAdapter, int position) {
         this.orderAdapter = orderAdapter;
         this.position = position;
     }

    @Override
    public final void onClick(View v) {
    	orderAdapter.onOrderActionListener.onOrderAction(position,R.id.ll_content);
    }
}
