/*
 * Maps the order screen's radio buttons to fragments. rb_unconsume calls switchFragment(false),
 * rb_consumed calls switchFragment(true), and any other checked id leaves the current fragment in
 * place.
 */
package com.telraria.happyfun.activity;

import android.widget.RadioGroup;

import com.telraria.happyfun.R;

final class OrderCheckedListener implements RadioGroup.OnCheckedChangeListener{
	private OrderActivity activity;
	OrderCheckedListener(OrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.rb_unconsume:
				this.activity.switchFragment(false);
				break;
			case R.id.rb_consumed:
				this.activity.switchFragment(true);
				break;
			default:
				break;
		}
	}
}
