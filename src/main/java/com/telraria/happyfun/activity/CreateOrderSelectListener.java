/*
 * Handles a pick from a list shown by CreateOrderActivity. An Area pick stores the area, shows its
 * name in tv_area and clears the building; a Building pick stores it and shows its name in
 * tv_building. Items of any other type are ignored.
 */
package com.telraria.happyfun.activity;

import com.telraria.happyfun.R;
import com.telraria.happyfun.bean.Area;
import com.telraria.happyfun.bean.Building;

import common.util.UpdateManager;

import java.util.List;

final class CreateOrderSelectListener implements UpdateManager.ItemSelectListener{
	private CreateOrderActivity activity;
	CreateOrderSelectListener(CreateOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemSelected(List<?> items, int position) {
		Object object = items.get(position);
		if(object instanceof Area){
			this.activity.area = (Area) object;
			this.activity.setTextById(R.id.tv_area, ((Area)object).getArea_name());
			// Changing the area discards the earlier building and blanks its label, so no building
			// from a previous area stays selected.
			this.activity.building = null;
			this.activity.setTextById(R.id.tv_building, "");
		}else if(object instanceof Building){
			this.activity.building = (Building) object;
			this.activity.setTextById(R.id.tv_building, ((Building)object).getBuilding_name());
		}
		
	}
}
