/*
 * Abstract fragment base that declares the mine page's header and account views as ButterKnife
 * fields, for subclasses to bind and fill. Fields are package-private because ButterKnife assigns
 * them from generated code; each bound id must exist in the subclass layout, since required
 * bindings fail when a view is missing.
 */
package com.zennerel.client.mvp.ui.frag;

import android.support.v4.app.Fragment;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.android.jlfcq.R;
import com.zennerel.baselib.views.imageview.SelectableRoundedImageView;
import com.zennerel.baselib.views.scroll.ObservableScrollView;
import com.zennerel.baselib.views.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的Tab页基类：头部与账户视图
 */
public abstract class MineFrag extends Fragment {

    @BindView(R.id.mine_SrlMain)
    SmartRefreshLayout mSrlMain;
    @BindView(R.id.mine_SvMain)
    ObservableScrollView mSvMain;
    @BindView(R.id.mine_RlHeader)
    RelativeLayout mRlHeader;
    @BindView(R.id.mine_IvHeader)
    SelectableRoundedImageView mIvHeader;
    @BindView(R.id.mine_tvName)
    TextView mTvName;
    @BindView(R.id.mine_tvPhone)
    TextView mTvPhone;
    @BindView(R.id.mine_tvGrade)
    TextView mTvGrade;
    @BindView(R.id.mine_tvCouponNum)
    TextView mTvCouponNum;
    @BindView(R.id.mine_tvPackNum)
    TextView mTvPackNum;
}
