/*
 * Turns a numeric feature ID into a new feature bound to the given activity, through one shared
 * factory instance. Unknown IDs give null. The Flash feature also gives null, with a warning,
 * unless the activity is a FlashBaseActivity.
 */
package com.pelrimex.common.feature;

import android.util.Log;

import com.pelrimex.common.activities.AbstractBaseActivity;
import com.pelrimex.common.activities.FlashBaseActivity;

/**
 * 功能点创建工厂
 */
public final class FeatureFactory implements FeatureProvider {
	/**
	 * FeatureFactory的单例对象
	 */
    private static FeatureFactory instance = null;
    
    /**
     * 私有构造方法，防止在Java中被实例化
     */
    private FeatureFactory() {
    }
    
    /**
     * 获得FeatureFactory的唯一单例对象
     * @return FeatureFactory对像
     */
    public static FeatureFactory getInstance() {
        // The instance is created on the first call, and later calls return that same object.
        if (instance == null) {
            instance = new FeatureFactory();
        }
        return instance;
    }
    
	/* (non-Javadoc)
	 * @see com.pelrimex.common.feature.FeatureProvider#createFeature(int, com.pelrimex.common.activities.AbstractBaseActivity)
	 */
	@Override
	public final BaseFeature createFeature(int featureId,
			AbstractBaseActivity activity) {
		BaseFeature result = null;
		if (featureId == 225){
			result  = new AdModule(activity);
		}
		else if (featureId == TitleBarFeature.FEATURE_ID){
			result  = new TitleBarFeature(activity);
		}
		else if (featureId == FlashFeature.FEATURE_ID){
			// The cast below depends on this check; if the activity is the wrong type, result
			// stays null.
			if (!(activity instanceof FlashBaseActivity)){
				Log.w("PelrimexAndroidCommon", "功能工厂无法制造Flash功能点，Flash功能点要求传入的Activity是FlashBaseActivity。");
			}
			else{
				result  = new FlashFeature((FlashBaseActivity)activity);
			}
		}
		else if (featureId == 228){
			result  = new TabModule(activity);
		}
		return result;
	}
}
