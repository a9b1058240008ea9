package com.pelrimex.common.components;

import android.app.Activity;

/**
 * 依附于页面的组件。
 */
public final class ActivityComponent {
	/**
	 * @param activity 组件所在的页面
	 */
	public ActivityComponent(Activity activity) {
	}
}
