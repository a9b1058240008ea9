/*
 * Immutable tag for a tab button that holds the AbstractBaseActivity subclass the tab opens.
 */
package com.pelrimex.common.components;

import com.pelrimex.common.activities.AbstractBaseActivity;

/**
 * 标签按钮的Tag，记录标签对应的页面信息。
 */
public final class TabPageInfo {
	/**
	 * 标签对应的页面
	 */
	private final Class<? extends AbstractBaseActivity> activityClass;

	public TabPageInfo(Class<? extends AbstractBaseActivity> activityClass) {
		// Stored as given; the constructor does not check it.
		this.activityClass = activityClass;
	}

	/**
	 * Fixed at construction, since the class has no setter.
	 */
	public Class<? extends AbstractBaseActivity> getActivityClass() {
		return this.activityClass;
	}
}
