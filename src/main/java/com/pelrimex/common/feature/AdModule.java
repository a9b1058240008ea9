/*
 * Ad feature module: a title-bar request resolves the shared ad layout and its inner content
 * container through the activity's resource-name lookup. Both views are cached in fields and
 * handed back wrapped in a ModuleViews. A missing resource id or view is logged and gives null. On
 * destroy it finds the top and bottom ad views and calls each ad platform's release method through
 * reflection, chosen by exact class name.
 */
package com.pelrimex.common.feature;

import com.telraria.happyfun.util.AppUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelrimex.common.activities.AbstractBaseActivity;

import java.util.ArrayList;

/**
 * 广告功能模块。
 */
public final class AdModule extends BaseFeature {
    /**
     * 构造一个模块的对象。
     * @param activity 模块依赖的页面对象。
     */
    public AdModule(AbstractBaseActivity activity) {
        super(activity);
    }

    @Override
    public int getFeatureId() {
        return 225;
    }

    @Override
    public int getPriority() {
        // Integer.MAX_VALUE, so no other module can have a higher priority; TabModule uses the
        // opposite extreme.
        return Integer.MAX_VALUE;
    }

    /** 广告嵌入的父布局 */
    private ViewGroup adLayout = null;
    /** 缩小后的内容容器 */
    private LinearLayout contentContainer = null;

    @Override
    public ModuleViews createTitleBarViews() {
        // 延迟初始化，布局或容器尚未取得时才去初始化。
        if (AppUtils.isAnyNull(new Object[]{adLayout, contentContainer})) {
            // getResourceId returns -1 when the name has no matching resource, and every lookup
            // below checks for it.
            int resId = activity.getResourceId("layout.adv_model");
            if (resId == -1) {
                Log.d("PelrimexAndroidCommon", getClass().getName()
                        + " : 无法找到广告通用配置ID：(layout.adv_model)，广告创建失败！");
                return null;
            }
            // The found view must be a LinearLayout or the cast throws. If a later step fails,
            // adLayout stays cached while contentContainer stays null, so the next call repeats
            // the whole lookup.
            adLayout = (LinearLayout) activity.findViewByResId(resId);
            if (adLayout == null) {
                Log.d("PelrimexAndroidCommon", getClass().getName()
                        + " : 无法根据广告通用配置ID找到对应控件：(layout.adv_model)，广告创建失败！");
                return null;
            }
            resId = activity.getResourceId("id.model_layoutContentContainer");
            if (resId == -1) {
                Log.d("PelrimexAndroidCommon", getClass().getName()
                        + " : 无法找到缩小后的内容容器ID：(id.model_layoutContentContainer)，广告创建失败！");
                return null;
            }
            // Searched inside adLayout rather than the whole activity, so the container must be a
            // descendant of the ad layout.
            contentContainer = (LinearLayout) adLayout.findViewById(resId);
            if (contentContainer == null) {
                Log.d("PelrimexAndroidCommon", getClass().getName()
                        + " : 无法根据容器ID找到对应控件：(id.model_layoutContentContainer)，广告创建失败！");
                return null;
            }
        }
        ModuleViews views = new ModuleViews();
        views.setLayout(adLayout);
        views.setContentContainer(contentContainer);
        return views;
    }

    @Override
    public void onDestroy() {
        ArrayList<View> adViews = new ArrayList<View>();
        View model_adViewTop = activity.findViewById(activity.getResourceId("R.id.model_adViewTop"));
        View model_adViewBottom = activity.findViewById(activity.getResourceId("R.id.model_adViewBottom"));
        adViews.add(model_adViewTop);
        adViews.add(model_adViewBottom);
        try {
            // 通过反射释放各广告平台的控件
            for (View adView : adViews) {
                if (adView == null) {
                    continue;
                }
                // Names are compared exactly, so a subclass of one of these ad views matches no
                // branch and is left alone.
                if (adView.getClass().getName().equals("com.adwo.adsdk.AdwoAdView")) {
                    AppUtils.invokeMethod(adView, "finalize", null, null);
                }
                if (adView.getClass().getName().equals("com.guohead.sdk.GuoheAdLayout")) {
                    AppUtils.invokeStaticMethod("com.guohead.sdk.GuoheAdManager", "finish", new Object[] {this}, null);
                }
                if (adView.getClass().getName().equals("com.admogo.AdMogoLayout")) {
                    AppUtils.invokeStaticMethod("com.admogo.AdMogoManager", "clear", new Object[] {}, null);
                }
            }
        } catch (Exception ex) {
            // A reflection failure ends the loop here and is only logged, so onDestroy never
            // throws from these calls; views after the failing one are not released.
            Log.w("PelrimexAndroidCommon", "析构可能存在的控件时发生错误。", ex);
        }
    }
}
