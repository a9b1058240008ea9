/*
 * Splash page base. It uses FlashFeature alone, and a subclass supplies the next page and any
 * background work. isInitialized reports the flag that super.asyncInitialize() sets, so a subclass
 * must do its own work first and then call super.
 */
package com.pelrimex.common.activities;

import com.pelrimex.common.feature.FlashFeature;

/**
 * 闪屏页面基类。FlashFeature让它停留一段时间，在后台线程执行asyncInitialize()，
 * 完成后跳转到getNextActivityClass()返回的页面。
 */
public abstract class FlashBaseActivity extends AbstractBaseActivity {
	/**
	 * 异步初始化是否完成
	 */
	private volatile boolean initialized = false;

	@Override
	protected int[] getFeatureIds() {
		return new int[] { FlashFeature.FEATURE_ID };
	}

	/**
	 * 闪屏之后要打开的页面，返回null时退出
	 */
	public abstract Class<?> getNextActivityClass();

	/**
	 * 在后台线程中执行的初始化工作。子类做完自己的工作后调用super.asyncInitialize()，标记初始化完成。
	 */
	public void asyncInitialize() throws Exception {
		// volatile because the write happens on a background thread and the read happens on
		// another thread. A subclass that skips this call leaves isInitialized false.
		this.initialized = true;
	}

	public boolean isInitialized() {
		return this.initialized;
	}
}
