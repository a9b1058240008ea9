package com.pelrimex.common.feature;

import com.pelrimex.common.activities.AbstractBaseActivity;

/**
 * 功能点提供者接口。使用功能点时必须实现该接口来产生功能点。
 */
public interface FeatureProvider {
	/**
	 * 功能点制造方法
	 * @param featureId 功能点ID。可以通过BaseFeature实现类获取
	 * @param activity 要操作该功能点的Activity
	 * @return 功能点实例
	 */
	public BaseFeature createFeature(int featureId, AbstractBaseActivity activity);
}
