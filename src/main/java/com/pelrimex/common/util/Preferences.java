package com.pelrimex.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.pelrimex.common.net.DeviceInfo;

public final class Preferences{
	private static SharedPreferences spf = null;
	
	/**
	 * Opens the private "PelrimexCommonPreferences" store from DeviceInfo.currentActivity on first
	 * use and caches it; returns null while no activity is set.
	 */
	private static SharedPreferences getPrefs(){
		if(spf==null){
			if(DeviceInfo.currentActivity == null)
				return null;
			spf = DeviceInfo.currentActivity.getSharedPreferences("PelrimexCommonPreferences", Context.MODE_PRIVATE);
		}
		return spf;
	}
	
	/**
	 * Writes synchronously with commit(); any exception, including one from a missing store, is
	 * logged and dropped.
	 */
	public static void putLong2(String key,long value){
		try{
			getPrefs().edit().putLong(key, value).commit();
		}catch(Exception e){
    		Log.e("PelrimexAndroidCommon", "保存偏好设置时出错！", e);
		}
	}
	
	public static long getLong2(String key,long def){
		long f = def;
		try{
			f = getPrefs().getLong(key,def);
		}catch(Exception e){
    		Log.e("PelrimexAndroidCommon", "获取偏好设置时出错！", e);
		}
		return f;
	}
}
