/*
 * Shows balance records as list rows, each with a trade name, a date and an amount, read from the
 * item list held by BaseListAdapter. Every getView call inflates a fresh row rather than reusing
 * convertView.
 */
package com.telraria.happyfun.adapter;

import android.content.Context;
import com.telraria.happyfun.util.AppUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telraria.happyfun.R;
import com.telraria.happyfun.model.RecodeInfo;

import java.text.SimpleDateFormat;
import java.util.List;

import common.base.BaseListAdapter;

public final class BalanceRecordAdapter extends BaseListAdapter<RecodeInfo> {

	/**
	 * Date-only pattern in the device's default time zone and locale; one instance is shared by
	 * every row of this adapter.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public BalanceRecordAdapter(Context context, List<RecodeInfo> list) {
        super(context, list);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        RecodeInfo shop = getItems().get(position);
        View view = View.inflate(getContext(), R.layout.acticity_balance_item, null);
        TextView tvName = (TextView) AppUtils.findViewById(view, R.id.balance_name);
        TextView tvTime = (TextView) AppUtils.findViewById(view, R.id.balance_time);
        TextView tvNumber = (TextView) AppUtils.findViewById(view, R.id.balance_number);
        tvName.setText(shop.getTrade_name().toString());
        // add_time holds a count of seconds as text, so it is scaled to milliseconds: "86400"
        // becomes 86400000 ms, which prints as 1970-01-02 in UTC. Null or non-numeric text makes
        // parseLong throw.
        tvTime.setText(dateFormat.format(Long.valueOf(Long.parseLong(shop.getAdd_time()) * 1000)).trim());
        tvNumber.setText(shop.getPrice().toString());
        return view;
    }
}
