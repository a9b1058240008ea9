/*
 * On a city click, stores the chosen city's code under the "default_city" preference, reports it
 * to CityActivity.getInstance().onCityChanged, then closes the activity.
 */
package com.telraria.happyfun.activity;

import com.telraria.happyfun.adapter.CityAdapter;
import com.telraria.happyfun.model.City;

import common.util.PrefsUtil;

final class CitySelectListener implements CityAdapter.OnCityClickListener{
	private CityActivity activity;
	CitySelectListener(CityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCityClick(int position) {
		// position indexes the activity's cities list directly, so that list must be in the same
		// order as the adapter rows.
		PrefsUtil.putPrefValue(this.activity, "default_city", ((City)this.activity.cities.get(position)).getCity_code());
		CityActivity.getInstance().onCityChanged(((City)this.activity.cities.get(position)).getCity_code());
		this.activity.finish();
	}
}
