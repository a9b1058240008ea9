/*
 * Lists coupons with their name, a price prefixed by the yuan sign, and an expiry line built from
 * a seconds timestamp. Rows are reused when Android passes back a convertView. The list is read
 * live on every call, so changes to it show only after notifyDataSetChanged.
 */
package com.telraria.happyfun.adapter;

import android.content.Context;
import com.telraria.happyfun.util.AppUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telraria.happyfun.R;
import com.telraria.happyfun.model.store.list.response.CouponsListResponse;

import java.text.SimpleDateFormat;
import java.util.List;

public final class CouponsAdapter extends BaseAdapter {

	private Context context;
	private List<CouponsListResponse> coupons;
    private SimpleDateFormat dateFormat;
    public CouponsAdapter(Context context, List<CouponsListResponse> coupons) {
    	this.context = context;
    	this.coupons = coupons;
    	// Unlike the date-only formats of the other adapters, this one includes the time of day,
    	// and it uses the device's default time zone.
    	dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

	@Override
	public final int getCount() {
		return coupons.size();
	}
	@Override
	public final Object getItem(int position) {
		return coupons.get(position);
	}
	@Override
	public final long getItemId(int position) {
		return position;
	}
	@Override
	public final View getView(int i, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_redpackage, null);
		}
		TextView tvName = (TextView) AppUtils.findViewById(view, R.id.tv_coupons_name);
		TextView tvPrice = (TextView) AppUtils.findViewById(view, R.id.tv_price);
		TextView tvExpire = (TextView) AppUtils.findViewById(view, R.id.tv_expire);
		tvName.setText(coupons.get(i).getCoupons_name());
		tvPrice.setText("¥"+coupons.get(i).getPrice());
		// expire_time is seconds since the epoch as text, so "60" turns into 60000 ms and prints
		// as 1970-01-01 00:01:00 in UTC after the fixed label.
		tvExpire.setText("有效期至："+dateFormat.format(Long.valueOf(Long.parseLong(coupons.get(i).getExpire_time()) * 1000)).trim());
		return view;
	}
}
