/*
 * Handles a button tap on an order row: it records the tapped order as the fragment's
 * selectedOrder, then for the first button opens CommentTextActivity with the order for states 3
 * and 4, or otherwise shows the call dialog with the worker's number.
 */
package com.telraria.happyfun.fragment.orderlist;

import android.content.Intent;

import com.telraria.happyfun.R;
import com.telraria.happyfun.activity.CommentTextActivity;
import com.telraria.happyfun.adapter.UserOrderAdapter;
import com.telraria.happyfun.bean.UserOrder;
import com.telraria.happyfun.widget.AlertDialogHelper;

final class OrderOptionHandler implements UserOrderAdapter.OnOrderActionListener{
	private OrderFragment fragment;
	OrderOptionHandler(OrderFragment frag) {
		this.fragment = frag;
	}
	@Override
	public final void onOrderAction(int parentPosition, int actionId) {
		// parentPosition must be a valid index into orders or get throws; other action ids still
		// update selectedOrder.
		fragment.selectedOrder = fragment.orders.get(parentPosition);
		switch (actionId) {
		case R.id.btn_option1:
			String order_state = fragment.selectedOrder.getOrder_state();
			
			if ("4".equals(order_state)||"3".equals(order_state)){
				//跳转到评价
				Intent intent = new Intent(fragment.context,
						CommentTextActivity.class);
				intent.putExtra(UserOrder.class.getSimpleName(), fragment.selectedOrder);
				fragment.startActivity(intent);
			}else {
				//订单列表点拨打电话
				AlertDialogHelper.showAlertDialog(fragment.getActivity(),
					fragment.selectedOrder.getWorker_mobile());
			}
			
			break;

		default:
			break;
		}
	}
}
