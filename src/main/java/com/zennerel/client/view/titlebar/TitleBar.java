/*
 * Compound title bar view. The constructor inflates its layout into itself, finds the title and
 * two icons, takes the title from the XML android:text attribute and paints the main-color
 * background. Callers then adjust the title, the background alpha and icon visibility through the
 * setters.
 */
package com.zennerel.client.view.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennerel.android.jlfcq.R;

/**
 * 标题栏：左侧图标（设置点击监听后显示）、标题（布局中的 android:text）、右侧图标2（showIvRight2 后显示），背景为主色
 */
public class TitleBar extends RelativeLayout {
    private final TextView mTvTitle;
    private final ImageView mIvLeft;
    private final ImageView mIvRight2;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_title_bar, this);
        mTvTitle = findViewById(R.id.titlebar_TvTitle);
        mIvLeft = findViewById(R.id.titlebar_IvLeft);
        mIvRight2 = findViewById(R.id.titlebar_IvRight2);
        // Requesting only android:text puts it at index 0, and an attribute missing from the
        // layout yields null, which shows as empty text. recycle() hands the array back once it
        // has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mTvTitle.setText(a.getText(0));
        a.recycle();
        setBackgroundResource(R.color.c_main);
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public void setTitleColor(int color) {
        mTvTitle.setTextColor(color);
    }

    /** 背景透明度 0~255 */
    public void setBackgroundAlpha(int alpha) {
        // mutate() gives this view its own drawable state, so the alpha change does not reach
        // other views drawn from the same color resource.
        getBackground().mutate().setAlpha(alpha);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        mIvLeft.setOnClickListener(listener);
        mIvLeft.setVisibility(listener == null ? GONE : VISIBLE);
    }

    public void showIvRight2() {
        mIvRight2.setVisibility(VISIBLE);
    }

    public void setIvRight2ClickListener(View.OnClickListener listener) {
        mIvRight2.setOnClickListener(listener);
    }
}
