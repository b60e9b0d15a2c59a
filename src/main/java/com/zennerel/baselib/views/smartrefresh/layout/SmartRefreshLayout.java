/*
 * FrameLayout subclass with only the inflation constructor, usable as a plain XML container.
 */
package com.zennerel.baselib.views.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 刷新布局容器（此程序不调用刷新功能，仅作为内容容器）
 */
public class SmartRefreshLayout extends FrameLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
