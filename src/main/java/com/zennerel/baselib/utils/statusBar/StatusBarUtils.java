/*
 * Pads a view's top by the system status bar height; IMPL is a shared instance.
 */
package com.zennerel.baselib.utils.statusBar;

import android.app.Activity;
import android.view.View;

public class StatusBarUtils {
    public static final StatusBarUtils IMPL = new StatusBarUtils();

    /**
     * 沉浸式状态栏适配：view 的顶部内边距加上状态栏高度
     */
    public void fitStatusBar(Activity activity, View view) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        // Adds to the current padding, so each call adds the height again.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
