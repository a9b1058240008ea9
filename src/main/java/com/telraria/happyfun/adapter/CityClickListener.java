/*
 * Handles a tap on a city button. It stores that city's code under the "default_city" preference,
 * asks the adapter to redraw, and only then passes the tapped index to the adapter's callback.
 */
package com.telraria.happyfun.adapter;

import android.view.View;

import common.util.PrefsUtil;

final class CityClickListener implements View.OnClickListener {
	private final int position;
     private CityAdapter cityAdapter;

     CityClickListener(CityAdapter cityAdapter, int position) {
         this.cityAdapter = cityAdapter;
         this.position = position;
     }

    @Override
    public final void onClick(View v) {
    	PrefsUtil.putPrefValue(cityAdapter.context, "default_city", cityAdapter.cities.get(position).getCity_code());
    	cityAdapter.notifyDataSetChanged();
    	cityAdapter.onCityClickListener.onCityClick(position);
    }
}
