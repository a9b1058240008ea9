/*
 * Keeps the goods detail image counter in step with the pager. Each newly selected page writes its
 * one-based number into tv_currentImageIndex, and scroll callbacks are ignored.
 */
package com.telraria.happyfun.activity;

import android.support.v4.view.ViewPager;

import com.telraria.happyfun.R;

final class GoodsDetailPageChangeListener implements ViewPager.OnPageChangeListener{
	private GoodsDetailActivity activity;
	GoodsDetailPageChangeListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onPageSelected(int index) {
		// ViewPager counts pages from 0, so page 0 shows as "1".
		this.activity.setTextById(R.id.tv_currentImageIndex, String.valueOf(index+1));
	}
	
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	
	@Override
	public final void onPageScrollStateChanged(int state) {
		
	}
}
