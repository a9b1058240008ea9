/*
 * Handler bound to the looper of the thread that creates the SlideShowView, which moves the
 * ViewPager to the auto-scroll index on that thread.
 */
package com.telraria.happyfun.widget;

import android.os.Handler;
import android.os.Message;

/********************************************************************************************************
 * 滚动图片控制句柄
 * 
 * 
 */
final class SlideShowHandler extends Handler{
	
	private SlideShowView slideShowView;
	
	SlideShowHandler(SlideShowView slideShowView){
		this.slideShowView = slideShowView;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// currentIndex is read when the message is handled, so a swipe that changed it after the
		// post decides the page.
		slideShowView.viewPager.setCurrentItem(slideShowView.currentIndex);
	}
	
}
