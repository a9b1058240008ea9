/*
 * Tab feature module. onCreate looks up, in order, the tab root layout, its inner container, the
 * page container and the button row, and stops at the first missing piece. It then replaces the
 * activity content with a transparent blank layout. createTitleBarViews hands back the root and
 * inner container, so it depends on onCreate having run. A shared click listener turns a
 * ToggleButton tap into loading the tagged activity into the page container through the local
 * activity manager, and keeps one button checked.
 */
package com.pelrimex.common.feature;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.pelrimex.common.activities.AbstractBaseActivity;
import com.pelrimex.common.components.TabPageInfo;

/**
 * 通用Tab功能模块。
 */
public final class TabModule extends BaseFeature {

    /**
     * Filled only by onCreate; each field stays null if its own lookup or an earlier one fails.
     */
    private LinearLayout tabRoot = null, innerContainer = null, tabViewContainer = null, tabButtonContainer = null;
    private cn.greenrobot.eventbus.util.b tabHelper = null;
    private LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
    private TabClickListener  clickListener    = null;
    /**
     * The button whose page is currently shown; it is unchecked when another tab opens.
     */
    private CompoundButton    selectedButton   = null;

    /**
     * 构造一个模块的对象。
     * @param activity 模块依赖的页面对象。
     */
    public TabModule(AbstractBaseActivity activity) {
        super(activity);

        buttonLayoutParams.gravity = Gravity.CENTER;
        // Width 0 with weight 1 gives every button that uses these params an equal share of the
        // horizontal row; with four buttons, each gets a quarter of the width.
        buttonLayoutParams.weight = 1;

        // 标签项的默认边距。
        buttonLayoutParams.setMargins(0, 0, 0, 0);

        if (clickListener == null) {
            clickListener = new TabClickListener();
        }
    }

    @Override
    public int getFeatureId() {
        return 228;
    }

    @Override
    public int getPriority() {
        // Integer.MIN_VALUE, the lowest possible priority, the opposite of AdModule.
        return Integer.MIN_VALUE;
    }

    @Override
    public ModuleViews createTitleBarViews() {
        // Returns null until onCreate has found both views; the page and button containers are not
        // checked here.
        if (tabRoot == null) {
            Log.e("PelrimexAndroidCommon", "没有找到包含有通用标签功能的外部容器。请确认通用标签功能初始化正常。");
            return null;
        }
        if (innerContainer == null) {
            Log.e("PelrimexAndroidCommon", "没有找到通用标签功能的内部容器。请确认通用标签功能初始化正常。");
            return null;
        }
        ModuleViews views = new ModuleViews();
        views.setLayout(tabRoot);
        views.setContentContainer(innerContainer);
        return views;
    }

    @Override
    public void onCreate() {
        // 依次查找各容器，任一步失败时跳过剩余的查找。
        findContainers:
        {
            // Each break leaves the fields found so far set and the later ones null; the blank
            // content view below is installed either way.
            int resId = activity.getResourceId("layout.common_tab");
            if (resId == -1) {
                Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
                        + " : 无法找到通用标签的布局文件ID：(layout.common_tab)，不能初始化可能存在的组件。");
                break findContainers;
            }
            tabRoot = (LinearLayout) activity.findViewByResId(resId);
            if (tabRoot == null) {
                Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
                        + " : 无法根据布局文件创建通用标签的容器：(layout.common_tab)");
                break findContainers;
            }
            resId = activity.getResourceId("R.id.commontab_innerContainer");
            if (resId == -1) {
                Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
                        + " : 无法找到通用标签的内部容器ID：(R.id.commontab_innerContainer)。");
                break findContainers;
            }
            innerContainer = (LinearLayout) tabRoot.findViewById(resId);
            if (innerContainer == null) {
                Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
                        + " : 无法根据通用标签的内部容器ID找到对应的控件：(R.id.commontab_innerContainer)");
                break findContainers;
            }
            resId = activity.getResourceId("R.id.commontab_TabViewContainer");
            if (resId == -1) {
                Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
                        + " : 无法找到通用Tab显示内容的容器ID：(R.id.commontab_TabViewContainer)。");
                break findContainers;
            }
            tabViewContainer = (LinearLayout) tabRoot.findViewById(resId);
            if (tabViewContainer == null) {
                Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
                        + " : 无法根据通用Tab显示内容容器ID找到对应的控件：(R.id.commontab_TabViewContainer)");
                break findContainers;
            }
            resId = activity.getResourceId("R.id.commontab_TabButtonContainer");
            if (resId == -1) {
                Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
                        + " : 无法找到通用Tab按钮的容器ID：(R.id.commontab_TabButtonContainer)。");
                break findContainers;
            }
            tabButtonContainer = (LinearLayout) tabRoot.findViewById(resId);
            if (tabButtonContainer == null) {
                Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
                        + " : 无法根据通用Tab按钮容器ID找到对应的控件：(R.id.commontab_TabButtonContainer)");
                break findContainers;
            }

            // Reached only when every lookup succeeded; the horizontal row matches the
            // equal-weight button params.
            tabButtonContainer.setOrientation(LinearLayout.HORIZONTAL);
        }

        LinearLayout blankView = new LinearLayout(activity);
        blankView.setBackgroundColor(Color.TRANSPARENT);
        // Runs even when a lookup failed, replacing the activity's content with an empty
        // transparent layout.
        activity.setContentView(blankView);

    }

    @Override
    public void onStop() {
    }

    /**
     * One instance is created in the constructor and shared, so all tab buttons update the same
     * selection state.
     */
    final class TabClickListener implements View.OnClickListener {
        /*
         * tabModule是这个类的外部类对象。
         */
        private TabModule tabModule = TabModule.this;

        @Override
        public void onClick(View v) {
            if (v instanceof ToggleButton) {
                ToggleButton button = (ToggleButton) v;
                // A ToggleButton flips its own checked state before the click listener runs.
                // Flipping it back restores the pre-click state, so a tap with no tag or no
                // activity class leaves the button unchanged.
                button.setChecked(!button.isChecked());
                // The tag must be a TabPageInfo or the cast throws.
                TabPageInfo tabInfo = (TabPageInfo) button.getTag();
                if (tabInfo == null) {
                    Log.w("PelrimexAndroidCommon", "按钮没有设置Tag，请确认按钮配置(页面跳转信息)正确!");
                    return;
                }
                Class<? extends AbstractBaseActivity> cls = tabInfo.getActivityClass();
                if (cls != null) {
                    
                    Intent intent = new Intent(tabModule.activity, cls);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    
                    Animation enterAnima = AnimationUtils.loadAnimation(tabModule.activity, AbstractBaseActivity.getEnterAnimationId());
                    LayoutAnimationController animation = new LayoutAnimationController(enterAnima);
                    // The animation is set before the old page is removed and the new one added,
                    // so the new page animates in; tabViewContainer must have been found in
                    // onCreate or this throws.
                    tabModule.tabViewContainer.setLayoutAnimation(animation);
                    tabModule.tabViewContainer.startLayoutAnimation();
                    
                    tabModule.tabViewContainer.removeAllViews();
                    // The embedded activity is keyed by its simple class name, so two classes with
                    // the same simple name share one entry.
                    tabModule.tabViewContainer.addView(tabModule.activity.getLocalActivityManager()
                                                        .startActivity(cls.getSimpleName(), intent).getDecorView(),
                                                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
                    if (button != null) {
                        // Unchecking the previous button first keeps a single tab checked; tapping
                        // the already-selected button unchecks and rechecks it, so it stays
                        // selected.
                        if (tabModule.selectedButton != null) {
                            tabModule.selectedButton.setChecked(false);
                        }
                        button.setChecked(true);
                        tabModule.selectedButton = button;
                    }
                }
            }
        }
    }
}
