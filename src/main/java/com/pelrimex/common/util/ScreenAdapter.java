/*
 * Keeps one shared adapter that reads the default display's pixel size and publishes scale factors
 * into DeviceInfo's static fields, against a 480×800 portrait base or an 800×480 landscape base.
 * getInstance(Activity) or getDefault builds the instance and caches a WindowManager from the
 * activity. Later getDefault calls re-read the metrics through that cached manager, so a rotation
 * switches the base. The scale methods read only the DeviceInfo factors, not this instance.
 */
package com.pelrimex.common.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.pelrimex.common.net.DeviceInfo;

/**
 * 屏幕适配器
 * 以竖屏480*800、横屏800*480为基准，通过宽高两个系数来适配不同分辨率的屏幕。
 */
public final class ScreenAdapter{
	
	/////////////////////////// 当前设备窗口信息 ///////////////////////////
	private static WindowManager windowManager = null;
	/**
	 * Created once and never replaced; both factory methods assign it only while it is null.
	 */
	private static ScreenAdapter instance = null;
	/**
	 * The last pixel size read; a width of 0 means metrics were never read, which updateMetrics
	 * uses to log the device details once.
	 */
	private int width = 0;
	private int height = 0;
	private ScreenAdapter(){
	}
	
	private ScreenAdapter(Activity act){
		updateMetrics(act);
	}
	
	/**
	 * 在APP初始化页面，首要调用此函数来初始化适配器
	 */
	public static ScreenAdapter getInstance(Activity act){
		if(instance==null){
			instance = new ScreenAdapter(act);
		}
		return instance;
	}
	
	/**
	 * 直接获取已经被初始化过的适配器 调用此方法必须保证系统已经存在初始化过的适配器客户端，
	 * 否则请先调用带有参数的getInstance(Activity)方法！ 如果系统已经初始化完毕在手机方向切换时应优先调用此方法
	 */
	public static ScreenAdapter getDefault(){
		if(instance==null){
			if(DeviceInfo.currentActivity != null){
				instance = new ScreenAdapter(DeviceInfo.currentActivity);
			}else{
				Log.e("PelrimexAndroidCommon", "屏幕适配器未能初始化，找不到可用的活动页面！您需要首先调用getInstance(Activity)方法！");
			}
		}else{
			// Refreshes with no activity, so the WindowManager cached on first setup is used and a
			// rotated display is picked up.
			instance.updateMetrics(null);
		}
		return instance;
	}
	
	/**
	 * Example: a 720×1280 portrait display gives a width factor of 720/480 = 1.5 and a height
	 * factor of 1280/800 = 1.6; the same screen as 1280×720 uses the 800×480 base and gives 1.6
	 * and 1.5.
	 */
	private void updateMetrics(Activity act){
		DisplayMetrics metrics = new DisplayMetrics();
		
		// Taken from the first non-null activity and kept for every later update.
		if(windowManager==null && act!=null){
			windowManager = (WindowManager)act.getSystemService(Context.WINDOW_SERVICE);
		}
		if(windowManager==null){
			Log.e("PelrimexAndroidCommon", "无法初始化屏幕适配器，无法获取系统的：WindowManager。请确认已经由getInstance(Activity act)方法初始化。");
		}else{
			boolean isInit = false;
			if(width==0){
				isInit = true;
			}
			windowManager.getDefaultDisplay().getMetrics(metrics);
			width = metrics.widthPixels;
			height = metrics.heightPixels;
			// A square screen is not width < height, so it takes the landscape base.
			if(width<height){
				DeviceInfo.screenWidth = this.width/480f;
				DeviceInfo.screenHeight = this.height/800f;
			}else{
				DeviceInfo.screenWidth = this.width/800f;
				DeviceInfo.screenHeight = this.height/480f;
			}
			DeviceInfo.screenDensity = metrics.density;
			if(isInit){
				Log.i("PelrimexAndroidCommon", "Device density："+metrics.density);
				Log.i("PelrimexAndroidCommon", "Device width:"+metrics.widthPixels);
				Log.i("PelrimexAndroidCommon", "Device height:"+metrics.heightPixels);
			}
		}
	}
	
	/////////////////////////// 屏幕参数适配方法 ///////////////////////////
	
	/**
	 * 水平像素按屏幕宽度适配
	 */
	public final int scaleWidth(int param) {
		Number value = param;
		// A negative factor means no scaling; with a factor of 1.5, an input of 33 gives 49.5,
		// truncated to 49, and a product that is not positive, such as from a zero or negative
		// input, falls back to the input.
		if(DeviceInfo.screenWidth<0 || DeviceInfo.screenHeight<0){
			return value.intValue();
		}
		value = DeviceInfo.screenWidth * value.floatValue();
		if(!(value.floatValue() > 0)){
			value = param ;
		}
		return value.intValue() ;
	}
	
	/**
	 * 垂直像素按屏幕高度适配
	 */
	public static Number scaleHeight(Number param) {
		if(DeviceInfo.screenWidth<0 || DeviceInfo.screenHeight<0){
			return param;
		}
		Number value = DeviceInfo.screenHeight * param.floatValue();
		if(!(value.floatValue() > 0)){
			value = param ;
		}
		return value ;
	}
	
	/**
	 * 垂直像素按屏幕高度适配
	 */
	public final int scaleHeight(int param) {
		// Boxes the int, scales it with the Number overload, then truncates toward zero.
		return scaleHeight(Integer.valueOf(param)).intValue();
	}
	
	/**
	 * 字体按屏幕高度比例适配，公式为：期望字体大小 + 8 * (高度系数 - 1) / 屏幕密度
	 */
	public static Number scaleFont(Number param) {
		Number value = param ;
		// Applied only when both factors are positive; with a height factor of 1.6 and a density
		// of 2, size 14 becomes 14 + 8 × 0.6 / 2 = 16.4.
		if(!(DeviceInfo.screenWidth <=0) && !(DeviceInfo.screenHeight <=0)){
			value = param.floatValue() + (8 * (DeviceInfo.screenHeight -1)/ DeviceInfo.screenDensity) ;
		}
		return value ;
	}
	
	/////////////////////////// 屏幕参数获取方法 ///////////////////////////
	public final int getWidth(){
		return this.width;
	}
	
	public final int getHeight(){
		return this.height;
	}
}
