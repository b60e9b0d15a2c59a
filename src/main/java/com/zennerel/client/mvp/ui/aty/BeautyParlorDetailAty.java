/*
 * Parlor detail screen: a transparent TitleBar whose back button finishes the activity, over a
 * ParlorInfoFrag built from the "bpId" extra and given the "info" extra. As OnScrollListener it
 * receives BaseFrag.notifyScrolled calls and switches the bar background between fully transparent
 * and opaque.
 */
package com.zennerel.client.mvp.ui.aty;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zennerel.android.jlfcq.R;
import com.zennerel.client.mvp.ui.frag.ParlorInfoFrag;
import com.zennerel.client.mvp.ui.frag.base.BaseFrag;
import com.zennerel.client.view.titlebar.TitleBar;

/**
 * 美容院详情：标题栏 + 介绍Tab，页面滚动后显示标题栏背景
 */
public class BeautyParlorDetailAty extends FragmentActivity implements BaseFrag.OnScrollListener {
    private TitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty_parlor_detail);
        mTitleBar = findViewById(R.id.beauty_detail_TitleBar);
        // Starts transparent to match the unscrolled state.
        mTitleBar.setBackgroundAlpha(0);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ParlorInfoFrag infoFrag = ParlorInfoFrag.newInstance(getIntent().getStringExtra("bpId"));
        // The layout must contain beauty_detail_FlContent for the fragment to be placed.
        getSupportFragmentManager().beginTransaction().replace(R.id.beauty_detail_FlContent, infoFrag).commit();
        infoFrag.updateInfo(getIntent().getStringExtra("info"));
    }

    @Override
    public void onScrolled(boolean isScrolled) {
        // The switch is binary, with no fade: a scrolled state gives 255, otherwise 0.
        mTitleBar.setBackgroundAlpha(isScrolled ? 255 : 0);
    }
}
