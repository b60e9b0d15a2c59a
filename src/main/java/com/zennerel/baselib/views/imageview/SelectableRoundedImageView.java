/*
 * ImageView subclass with only the inflation constructor, so it is usable from XML layouts only.
 */
package com.zennerel.baselib.views.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 头像图片控件（此程序只用到普通 ImageView 的功能）
 */
public class SelectableRoundedImageView extends ImageView {

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
