/*
 * Lists cities as buttons labelled with their city code. A tap goes through CityClickListener,
 * which saves the choice, refreshes the list and then calls back the OnCityClickListener given to
 * the constructor.
 */
package com.telraria.happyfun.adapter;

import android.content.Context;
import com.telraria.happyfun.util.AppUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.telraria.happyfun.R;
import com.telraria.happyfun.model.City;

import java.util.List;

public final class CityAdapter extends BaseAdapter {

	/**
	 * Package-private so that CityClickListener can read the context, listener and city list
	 * directly.
	 */
	Context context;
	OnCityClickListener onCityClickListener;
	List<City> cities;

	public CityAdapter(Context context, List<City> datas, OnCityClickListener onCityClickListener) {
		cities = datas;
		this.context = context;
		this.onCityClickListener = onCityClickListener;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_city, null);
		}
		Button button = (Button) AppUtils.findViewById(convertView,
				R.id.btn_item_city);
		button.setText(cities.get(i).getCity_code());
		// A new listener is bound on every call, so a recycled row reports its current index and
		// not the one it was first built for.
		button.setOnClickListener(new CityClickListener(this,i));
		return convertView;
	}

	public interface OnCityClickListener{
		public void onCityClick(int index);
	}
}
