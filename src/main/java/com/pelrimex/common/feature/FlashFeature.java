/*
 * Runs a splash screen that stays up for at least three seconds and then opens the activity's next
 * page or exits. onCreate reads the launch type and then starts a background initialization thread
 * or queues an exit. onResume records the start time and schedules a check. Both kinds of timed
 * message are posted through the activity and come back to handleMessage. It reposts them until
 * enough time has passed and initialization is done. onPause removes pending messages and marks
 * the feature paused, and pendingJump keeps the jump from running twice.
 */
package com.pelrimex.common.feature;

import android.os.Bundle;
import android.os.Message;
import com.telraria.happyfun.util.AppUtils;
import android.util.Log;

import com.pelrimex.common.activities.FlashBaseActivity;

/**
 * Flash界面功能点
 */
public final class FlashFeature extends BaseFeature {
	/**
	 * 功能点ID
	 */
	public static final int FEATURE_ID = 226;
	/**
	 * 定时检查消息
	 */
	static final int TO_CHECK_MESSAGE = 192;
	/**
	 * Flash停留秒数，这里可以根据不同的情况来设置自己的闪屏时间
	 */
	private float splashSeconds = 3F;
	/**
	 * 记录Flash开始显示的时间
	 */
	private long startTime = 0;
	/**
	 * 启动类型。默认的启动类型是0，使用系统默认初始化工作并正常跳转页面；2表示退出系统；其他值不做默认的初始化工作
	 */
	private int launchType = 0;
	/**
	 * 是否正在等待跳转
	 */
	private boolean pendingJump = true;
	/**
	 * 是否正在暂停
	 */
	private boolean paused;
	
	/**
	 * 退出系统消息
	 */
	static final int EXIT_APP_MESSAGE = 193;
	
	/**
	 * 功能点的构造方法
	 * @param fActivity 要操作该功能点的Activity
	 */
	public FlashFeature(FlashBaseActivity fActivity) {
		super(fActivity);
	}

	/* (non-Javadoc)
	 * @see com.pelrimex.common.feature.BaseFeature#getFeatureId()
	 */
	@Override
	public final int getFeatureId() {
		return FEATURE_ID;
	}
	
	/* (non-Javadoc)
	 * @see com.pelrimex.common.feature.BaseFeature#onCreate()
	 */
	@Override
	public final void onCreate(){
        Bundle extra = this.activity.getIntent().getExtras();
        if (extra != null) {
            // Without an extras bundle the type stays 0. Types other than 0 and 2 skip
            // initialization and the queued exit.
            this.launchType = extra.getInt("adflash.params.int.type");
        }
        if (this.launchType == 0){
        	FlashInitThread thInit = new FlashInitThread(this); 
        	thInit.start();
        }
        else if (this.launchType == 2){
        	this.activity.sendMessage(EXIT_APP_MESSAGE);
        }
	}
	
	/* (non-Javadoc)
	 * @see com.pelrimex.common.feature.BaseFeature#onResume()
	 */
	@Override
	public final void onResume(){
		this.startTime = System.currentTimeMillis();
		// With the default 3 seconds, this posts the first check 3000 ms from now. Each resume
		// restarts the full wait.
		this.activity.sendMessageDelayed(TO_CHECK_MESSAGE, (int)(this.splashSeconds * 1000F));
		this.pendingJump = true;
		this.paused = false;
	}
	
	/* (non-Javadoc)
	 * @see com.pelrimex.common.feature.BaseFeature#onPause()
	 */
	@Override
	public final void onPause(){
		super.onPause();
		this.cancelMessages();
		this.paused = true;
	}
	
	/* (non-Javadoc)
	 * @see com.pelrimex.common.feature.BaseFeature#handleMessage(android.os.Message)
	 */
	@Override
	public final void handleMessage(Message msg){
		long elSpan = System.currentTimeMillis() - this.startTime;
		
		switch (msg.what){
		case TO_CHECK_MESSAGE:
			// A check that was already queued before onPause is dropped here, and onResume posts a
			// fresh one.
			if (this.paused){
				return;
			}
			
			Class<?> cls = null;
			if (elSpan >= this.splashSeconds * 1000F){
				if (!((FlashBaseActivity)this.activity).isInitialized()){
					Log.i("PelrimexAndroidCommon", this.activity.getClass().getName() + "类将要跳转到下一个页面,但是初始化操作还没有完成。");
					// The time is up but the activity is not initialized yet, so check again every
					// 500 ms.
					this.activity.sendMessageDelayed(TO_CHECK_MESSAGE, 500L);
					return;
				}
				cls = ((FlashBaseActivity)this.activity).getNextActivityClass();
				if (!this.pendingJump){
					Log.i("PelrimexAndroidCommon",  "已经跳转到下一个页面了，不需要再次跳转。直接返回。" );
					return;
				}
				this.pendingJump = false;
				this.cancelMessages();
				// With a launch type other than 0 or 2 and a non-null next class, neither branch
				// runs and the screen stays.
				if (this.launchType == 0 && cls != null){
            		AppUtils.startActivity(this.activity, cls, true, new int[0]);
				}
				else if (this.launchType == 2 || cls == null){
	            	this.activity.exit();
				}
			}
			else{
				Log.i("PelrimexAndroidCommon", "AdFlash类 将要跳转到下一个页面，但是页面的显示时间还不够" );
				// Example: a check that arrives at 1200 ms, such as the one the init thread sends,
				// is reposted 1800 ms later.
				this.activity.sendMessageDelayed(TO_CHECK_MESSAGE, (int)(this.splashSeconds * 1000F - elSpan));
			}
			break;
		case EXIT_APP_MESSAGE:
			// Exit waits only half the splash time, which is 1500 ms by default.
			if (elSpan >= this.splashSeconds * 1000F / 2F){
				Log.i("PelrimexAndroidCommon", "退出系统");
	            System.gc();
	            this.activity.exit();
			}
			else{
				Log.i("PelrimexAndroidCommon", "AdFlash类 将要退出系统，但是页面的显示时间还不够" );
				// Example: at 600 ms the retry comes 900 ms later.
				this.activity.sendMessageDelayed(EXIT_APP_MESSAGE, (int)(this.splashSeconds * 1000F / 2F - elSpan));
			}
			break;
		}
	}
	
	/**
	 * 停止定时检查消息和退出系统消息。
	 */
	final void cancelMessages(){
		this.activity.removeMessages(TO_CHECK_MESSAGE);
		this.activity.removeMessages(EXIT_APP_MESSAGE);
	}
}
