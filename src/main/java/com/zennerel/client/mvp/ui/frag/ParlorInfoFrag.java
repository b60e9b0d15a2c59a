/*
 * Shows a parlor's HTML introduction in a WebView inside a NestedScrollView, and opens the
 * qualifications screen for the parlor id given to newInstance. initData inflates and binds the
 * layout, reads the id and installs the scroll listener. It then shows any info stored by an
 * earlier updateInfo call. updateInfo keeps the latest text and renders it at once only while the
 * fragment is attached and not hidden. The scroll listener reports through notifyScrolled whether
 * the view has left the top.
 */
package com.zennerel.client.mvp.ui.frag;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.android.jlfcq.R;
import com.zennerel.baselib.utils.web.WebViewUtils;
import com.zennerel.baselib.views.smartrefresh.layout.SmartRefreshLayout;
import com.zennerel.client.mvp.ui.aty.BeautyParlorQualificationsAty;
import com.zennerel.client.mvp.ui.frag.base.BaseFrag;

/**
 * 介绍Tab
 */
public class ParlorInfoFrag extends BaseFrag {

    @BindView(R.id.beauty_detail_TvBpInfo)
    WebView mTvBpInfo;
    @BindView(R.id.beauty_detail_NSMain)
    NestedScrollView mNSMain;

    /**
     * bpId comes from the arguments; info holds the last text passed to updateInfo, so it is kept
     * until the views exist.
     */
    private String bpId;
    private String info;

    public static ParlorInfoFrag newInstance(String bpId) {
        Bundle args = new Bundle();
        ParlorInfoFrag fragment = new ParlorInfoFrag();
        args.putString("bpId", bpId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentLayout(R.layout.fragment_detail_parlor_info);
        // Views must be bound before initArgs, which sets a listener on mNSMain.
        bindViews();

        initArgs();
        showInfo(info);
    }

    private void initArgs(){
        mNSMain.setOnScrollChangeListener(createScrollListener());
        if(getArguments() != null){
            bpId = getArguments().getString("bpId");
        }
    }

    /**
     * Reports false only when the view cannot scroll further up and scrollY is 0 or less. For
     * example, scrollY 0 at the top gives false, and scrollY 120 gives true.
     */
    private NestedScrollView.OnScrollChangeListener createScrollListener() {
        return new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v,
                                       int scrollX,
                                       int scrollY,
                                       int oldScrollX,
                                       int oldScrollY) {
                //表示已经到了 NestedScrollView 顶部
                if (!v.canScrollVertically(-1)) {
                    //表示是要滚动到 NestedScrollView 顶部
                    if (scrollY <= 0) {
                        // Back at the top reports false; every other case reports true.
                        notifyScrolled(false);
                    } else {
                        notifyScrolled(true);
                    }
                } else {
                    notifyScrolled(true);
                }
            }
        };
    }

    private void showInfo(String info){
        // Null or empty text is skipped, so the WebView keeps its current content.
        if(!TextUtils.isEmpty(info)){
            WebViewUtils.loadHtml(mTvBpInfo, info);
        }
    }

    @OnClick(R.id.Qualifications_LlInto)
    public void onViewClicked() {//门店资质
        // bpId stays null if the fragment was created without arguments.
        BeautyParlorQualificationsAty.start(getActivity(), bpId);
    }

    @Override
    protected void initViews(View rootView) {

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // This tab has neither a pull-to-refresh layout nor a list adapter, so both hooks return
        // null.
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return null;
    }

    /**
     * 更新介绍内容，页面可见时立即显示
     *
     * @param info 富文本
     */
    public void updateInfo(String info) {
        this.info = info;
        // Without an activity, or while hidden, the text is only stored; initData shows the stored
        // text if it runs afterwards.
        if (getActivity() == null || isHidden()) {
            return;
        }
        showInfo(this.info);
    }
}
