package com.pelrimex.common.feature;

import android.os.Message;

import com.pelrimex.common.activities.AbstractBaseActivity;

/**
 * 功能点基类
 */
public abstract class BaseFeature{

	/**
	 * 当前操作功能点的Activity
	 */
	protected AbstractBaseActivity activity = null;
	
	/**
	 * 功能点的构造方法
	 * @param activity 要操作该功能点的Activity
	 */
	public BaseFeature(AbstractBaseActivity activity) {
		// Subclasses and their listeners reach the activity only through this field; every
		// subclass passes its activity up here.
		super();
		this.activity = activity;
	}

	/**
	 * 获得功能点ID
	 * @return 功能点ID
	 */
	public abstract int getFeatureId();
	
	/**
	 * onCreate事件的推送
	 */
	public void onCreate(){
		
	}
	/**
	 * onResume事件的推送
	 */
	public void onResume(){
		
	}
	/**
	 * onPause事件的推送
	 */
	public void onPause(){
		
	}
	/**
	 * onDestroy事件的推送
	 */
	public void onDestroy(){
		
	}
	/**
	 * onStop事件的推送
	 */
	public void onStop(){
		
	}
	
	/**
	 * 获得功能点优先级。默认是-1。
	 * @return 优先级
	 */
	public int getPriority(){
		// A feature that does not override this reports -1; TitleBarFeature reports 100.
		return -1;
	}
	
	/**
	 * 创建标题栏视图，如果功能点需要占用标题栏，则需要重写此方法
	 * @return ModuleViews的实现实例
	 */
	public ModuleViews createTitleBarViews(){
		// Null means this feature does not supply title bar views.
		return null;
	}
	
	/**
	 * 获取标题信息。如果功能点需要获取Activity的标题栏信息，则需要重写此方法
	 * @param title 标题
	 */
	public void setTitle(CharSequence title){
		
	}
	
	/**
	 * 实现此方法可以在Activity接收到消息时，推送至BaseFeature。
	 * @param msg Android Message对象
	 */
	public void handleMessage(Message msg){
		
	}
}
