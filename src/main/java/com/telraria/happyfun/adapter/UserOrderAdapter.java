/*
 * Renders a user's orders using recycled rows, with an OrderViewHolder kept in the view tag. Each
 * bind fills in the order number, thumbnail, goods name, address, time, price and worker text,
 * then styles the status and pepper badges from string codes. Taps on the content area and on the
 * option button go through OrderContentClickListener and OrderOptionClickListener. Both read the
 * package-private listener and report the row index together with a view id.
 */
package com.telraria.happyfun.adapter;

import android.content.Context;
import android.content.res.Resources;
import com.telraria.happyfun.util.AppUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telraria.happyfun.R;
import com.telraria.happyfun.bean.UserOrder;

import java.util.List;

import common.base.BaseListAdapter;

public final class UserOrderAdapter extends BaseListAdapter<UserOrder> {
    
	/**
	 * Package-private so the two click listener classes can reach it; nothing in this class
	 * replaces it after construction.
	 */
	OnOrderActionListener onOrderActionListener;
	private Resources resources;
	
	public UserOrderAdapter(Context context, List<UserOrder> list, OnOrderActionListener onOrderActionListener) {
		super(context, list);
		this.onOrderActionListener = onOrderActionListener;
		resources = context.getResources();
	}

	@Override
	public final View getView(int i, View convertView, ViewGroup parent) {
		UserOrder shop = getItems().get(i);
		OrderViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.item_order, null);
			holder = new OrderViewHolder();
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);
			holder.orderNumber = (TextView) convertView.findViewById(R.id.tv_orderNum);
			holder.orderStatus = (TextView) convertView.findViewById(R.id.tv_order_status);
			holder.headImage = (ImageView) convertView.findViewById(R.id.iv_head);
			holder.goodsName = (TextView) convertView.findViewById(R.id.tv_goodsName);
			holder.storeAddress = (TextView) convertView.findViewById(R.id.tv_storeAddress);
			holder.orderTime = (TextView) convertView.findViewById(R.id.tv_time);
			holder.orderPrice = (TextView) convertView.findViewById(R.id.tv_price);
			holder.pepperStatus = (TextView) convertView.findViewById(R.id.tv_pepper);
			holder.workerInfo = (TextView) convertView.findViewById(R.id.tv_worker);
			holder.optionButton = (Button) convertView.findViewById(R.id.btn_option1);
			convertView.setTag(holder);
		}else{
			holder = (OrderViewHolder) convertView.getTag();
		}
		
		// The %1s format sets a minimum width of one, so "123" prints unchanged after the label,
		// while an empty id prints as a single space.
		holder.orderNumber.setText(String.format("订单号:%1s",shop.getOrder_id()));
		getImageLoader().display(holder.headImage, shop.getHead_thumb());
		holder.goodsName.setText(shop.getGoods_name());
		holder.storeAddress.setText(shop.getUser_address());
		// Order states are numeric strings, and each value from -1 through 4 chooses a label, a
		// background and a text color. Any other value, including null, sets none of the three, so
		// a recycled row keeps the previous order's badge.
		String status = shop.getOrder_state();
		if ("-1".equals(status)) {//已退订
			holder.orderStatus.setText("已退订");
			holder.orderStatus.setBackgroundResource(R.drawable.shape_order_status_unsubscribe);
			holder.orderStatus.setTextColor(resources.getColor(R.color.order_status_unsubscribe));
		}else if ("0".equals(status)) {//等待接单
			holder.orderStatus.setText("等待接单");
			holder.orderStatus.setBackgroundResource(R.drawable.shape_order_status_wait);
			holder.orderStatus.setTextColor(resources.getColor(R.color.order_status_wait));
		}else if ("1".equals(status)) {//已接单
			holder.orderStatus.setText("已接单");
			holder.orderStatus.setBackgroundResource(R.drawable.shape_order_status_accept);
			holder.orderStatus.setTextColor(resources.getColor(R.color.order_status_accept));
		}else if ("2".equals(status)) {//配送中
			holder.orderStatus.setText("配送中");
			holder.orderStatus.setBackgroundResource(R.drawable.shape_order_status_sending);
			holder.orderStatus.setTextColor(resources.getColor(R.color.order_status_sending));
		}else if ("3".equals(status)) {//已送达
			holder.orderStatus.setText("已送达");
			holder.orderStatus.setBackgroundResource(R.drawable.shape_order_status_sending_reach);
			holder.orderStatus.setTextColor(resources.getColor(R.color.order_status_sending_reach));
		}else if ("4".equals(status)) {//已完成
			holder.orderStatus.setText("已完成");
			holder.orderStatus.setBackgroundResource(R.drawable.shape_order_status_finish);
			holder.orderStatus.setTextColor(resources.getColor(R.color.order_status_finish));
		}
		
		// The pepper flag follows the same pattern: only "0" and "1" restyle the badge, and any
		// other value leaves what a recycled row showed before.
		if ("0".equals(shop.getIs_pepper())) {
			holder.pepperStatus.setText("无辣");
			holder.pepperStatus.setTextColor(resources.getColor(R.color.pepper_no_has));
			holder.pepperStatus.setBackgroundResource(R.drawable.shape_pepper_no);
		}else if("1".equals(shop.getIs_pepper())){
			holder.pepperStatus.setText("加辣");
			holder.pepperStatus.setTextColor(resources.getColor(R.color.pepper_has));
			holder.pepperStatus.setBackgroundResource(R.drawable.shape_pepper_has);
		}
		// order_addTime is seconds as text, so "1" becomes 1000 ms. Non-numeric text makes
		// parseLong throw, and the row fails to bind.
		holder.orderTime.setText(AppUtils.formatDate(Long.parseLong(shop.getOrder_addTime()) * 1000L, "yyyy-MM-dd HH:mm:ss"));
		holder.orderPrice.setText(String.format("金额:%1s元",shop.getGoods_specialPrice()));
		// The worker string resource takes the worker's name and mobile as its two format
		// arguments.
		holder.workerInfo.setText(resources.getString(R.string.worker, shop.getWorker_name(), shop.getWorker_mobile()));
		// Listeners are created anew on each bind, so a recycled row reports its current index i.
		holder.contentLayout.setOnClickListener(new OrderContentClickListener(this,i));
		//已送达或已完成的订单显示评论,其它订单显示取消按钮
		if ("4".equals(status) || "3".equals(status)) {
			holder.optionButton.setText("发表评论");
		}else {
			// Every state other than 3 and 4 gets the cancel label, unknown or null values
			// included.
			holder.optionButton.setText("取消订单");
		}
		// The same action id is sent whatever the label says, so the receiver has to check the
		// order's state itself.
		holder.optionButton.setOnClickListener(new OrderOptionClickListener(this,i));
		return convertView;
	}

	/**
	 * Caches a row's child views so rebinding skips findViewById.
	 */
	final class OrderViewHolder {
		LinearLayout contentLayout;
		TextView orderNumber;
		TextView orderStatus;
		ImageView headImage;
		TextView goodsName;
		TextView storeAddress;
		TextView orderTime;
		TextView orderPrice;
		TextView pepperStatus;
		TextView workerInfo;
		Button optionButton;
	}

	/**
	 * Receives the row position and the id of the tapped view, which is either R.id.ll_content or
	 * R.id.btn_option1.
	 */
	public interface OnOrderActionListener{
		public void onOrderAction(int order,int actionId);
	}
}
