/*
 * ButterKnife binding for MineFrag. It looks up nine required views in the inflated source and
 * assigns them to the fragment's fields, with no click handlers. unbind may run only once: it
 * drops the target reference, then nulls those same fields. The @CallSuper mark requires any
 * subclass that overrides unbind to call this version.
 */
package com.zennerel.client.mvp.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.android.jlfcq.R;
import com.zennerel.baselib.views.imageview.SelectableRoundedImageView;
import com.zennerel.baselib.views.scroll.ObservableScrollView;
import com.zennerel.baselib.views.smartrefresh.layout.SmartRefreshLayout;

/**
 * 该类为要使用butterknife进行视图绑定
 * 注：前缀指类名
 */
public class MineFrag_ViewBinding implements Unbinder {
  private MineFrag target;

  @UiThread
  public MineFrag_ViewBinding(MineFrag target, View source) {
    // The target is kept so that unbind can clear the fields filled here.
    this.target = target;

    // Every lookup is required, so a layout without one of these ids fails at binding time, naming
    // the field in the message.
    target.mSrlMain = Utils.findRequiredViewAsType(source, R.id.mine_SrlMain, "field 'mSrlMain'", SmartRefreshLayout.class);
    target.mSvMain = Utils.findRequiredViewAsType(source, R.id.mine_SvMain, "field 'mSvMain'", ObservableScrollView.class);
    target.mRlHeader = Utils.findRequiredViewAsType(source, R.id.mine_RlHeader, "field 'mRlHeader'", RelativeLayout.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.mine_IvHeader, "field 'mIvHeader'", SelectableRoundedImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mine_tvName, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.mine_tvPhone, "field 'mTvPhone'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.mine_tvGrade, "field 'mTvGrade'", TextView.class);
    target.mTvCouponNum = Utils.findRequiredViewAsType(source, R.id.mine_tvCouponNum, "field 'mTvCouponNum'", TextView.class);
    target.mTvPackNum = Utils.findRequiredViewAsType(source, R.id.mine_tvPackNum, "field 'mTvPackNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFrag target = this.target;
    // A repeated call throws, because the first call sets the reference to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlMain = null;
    target.mSvMain = null;
    target.mRlHeader = null;
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvGrade = null;
    target.mTvCouponNum = null;
    target.mTvPackNum = null;
  }
}
