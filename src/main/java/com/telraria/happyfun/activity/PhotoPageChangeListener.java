/*
 * Tracks the photo viewer's current page. On each selection it records the index in
 * selectedPosition, which PhotoSaveThread reads to pick the image to save, and updates the top bar
 * title.
 */
package com.telraria.happyfun.activity;

import android.support.v4.view.ViewPager;

final class PhotoPageChangeListener implements ViewPager.OnPageChangeListener{
	private PhotoActivity activity;
	PhotoPageChangeListener(PhotoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onPageSelected(int position) {
		this.activity.selectedPosition = position;
		// For example, index 2 with a photoCount of 5 shows as "3/5".
		this.activity.getTopbar().setTitleText((position + 1) + "/" + this.activity.photoCount);
	}
	
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	
	@Override
	public final void onPageScrollStateChanged(int state) {
		
	}
}
