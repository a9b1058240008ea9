/*
 * Shows one line of text per item, taking the name from Area or Building objects and placing it in
 * a single shared layout.
 */
package com.telraria.happyfun.adapter;

import android.content.Context;
import com.telraria.happyfun.util.AppUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telraria.happyfun.R;
import com.telraria.happyfun.bean.Area;
import com.telraria.happyfun.bean.Building;

import java.util.List;

import common.base.BaseListAdapter;

public final class NamedItemAdapter<T> extends BaseListAdapter<T> {

    public NamedItemAdapter(Context context, List<T> items) {
        super(context, items);
    }

    @Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_storeupload, null);
		}
		TextView tv = (TextView) AppUtils.findViewById(convertView, R.id.tv_storeupload);
		T t = getItems().get(position);
		// Types are matched by simple class name, and the cast relies on that match. Items of any
		// other class get no setText call, so a recycled row keeps the text it last showed.
		if (t.getClass().getSimpleName().equals(Area.class.getSimpleName())) {//小区
			tv.setText(((Area)t).getArea_name());
		}else if(t.getClass().getSimpleName().equals(Building.class.getSimpleName())){//楼栋
			tv.setText(((Building)t).getBuilding_name());
		}
		return convertView;
	}
}
