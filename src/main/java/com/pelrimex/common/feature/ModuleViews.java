/*
 * Holds the two views a feature module returns from createTitleBarViews: the outer layout and its
 * content container. Both start null and are set independently.
 */
package com.pelrimex.common.feature;

import android.view.ViewGroup;

public class ModuleViews {
    /** 模块的外层布局 */
    private ViewGroup         layout           = null;
    /** 模块的内容容器 */
    private ViewGroup         contentContainer = null;

    public void setLayout(ViewGroup layout) {
        this.layout = layout;
    }

    public ViewGroup getLayout() {
        return layout;
    }

    public void setContentContainer(ViewGroup contentContainer) {
        this.contentContainer = contentContainer;
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }
}
