package com.pelrimex.common.feature;

import android.util.Log;

import com.pelrimex.common.activities.FlashBaseActivity;

/**
 * 异步初始化线程
 */
final class FlashInitThread extends Thread {
	/**
	 * FlashFeature功能点对象
	 */
	private FlashFeature feature = null;
	/**
	 * 构造函数
	 * @param f FlashFeature功能点对象
	 */
	FlashInitThread(FlashFeature f) {
		super();
		this.feature = f;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Thread#run()
	 */
	@Override
	public final void run(){
		// Runs off the main thread. On failure it logs and sends the exit message instead of a
		// check, since the activity never becomes initialized and the checks would wait forever.
		try {
			((FlashBaseActivity)this.feature.activity).asyncInitialize();
			// Clears queued checks before sending one immediate check.
			this.feature.cancelMessages();
			this.feature.activity.sendMessage(FlashFeature.TO_CHECK_MESSAGE);
		} catch (Exception e) {
			Log.e("PelrimexAndroidCommon", "FlashFeature::initialEvents, 异步初始化失败。", e);
			this.feature.cancelMessages();
			this.feature.activity.sendMessage(FlashFeature.EXIT_APP_MESSAGE);
		}
	}
}
