/*
 * Shows points records, each with a rule name, a date and time, and a points value, using the same
 * row layout as the balance list. Rows are recycled through an IntegralViewHolder kept in the view
 * tag, and getItemId simply returns the position.
 */
package com.telraria.happyfun.adapter;

import android.content.Context;
import com.telraria.happyfun.util.AppUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telraria.happyfun.R;
import com.telraria.happyfun.model.Integral;

import java.util.List;

import common.base.BaseListAdapter;

public final class IntegralAdapter extends BaseListAdapter<Integral> {

    public IntegralAdapter(Context context, List<Integral> list) {
        super(context, list);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
    	Integral shop = getItems().get(i);
		IntegralViewHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.acticity_balance_item, null);
			holder = new IntegralViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.balance_name);
			holder.time = (TextView) convertView.findViewById(R.id.balance_time);
			holder.number = (TextView) convertView.findViewById(R.id.balance_number);
			convertView.setTag(holder);
		}else{
			holder = (IntegralViewHolder) convertView.getTag();
		}
        holder.name.setText(shop.getRule_name());
        // add_time is seconds as text. Long.valueOf parses it and the product gives milliseconds
        // for AppUtils.formatDate, so "120" becomes 120000. Unparseable text throws
        // NumberFormatException.
        holder.time.setText(AppUtils.formatDate(Long.valueOf(shop.getAdd_time()).longValue() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        holder.number.setText(shop.getIntegral());
        return convertView;
    }

    /**
     * Caches the three TextViews of a row so that a recycled view skips the findViewById lookups.
     */
    public final class IntegralViewHolder {

		public TextView name;
        public TextView time;
        public TextView number;

    }
}
