/*
 * ButterKnife binding for ParlorInfoFrag. It binds the WebView and NestedScrollView fields and
 * routes debounced clicks on the qualifications entry to onViewClicked. unbind may run only once:
 * it nulls both fields and removes the click listener.
 */
package com.zennerel.client.mvp.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.android.jlfcq.R;

/**
 * 该类为要使用butterknife进行视图绑定
 * 注：前缀指类名
 */
public class ParlorInfoFrag_ViewBinding implements Unbinder {
  private ParlorInfoFrag target;

  /**
   * Kept only so that unbind can detach its listener.
   */
  private View viewQualifications;

  @UiThread
  public ParlorInfoFrag_ViewBinding(final ParlorInfoFrag target, View source) {
    this.target = target;

    View view;
    target.mTvBpInfo = Utils.findRequiredViewAsType(source, R.id.beauty_detail_TvBpInfo, "field 'mTvBpInfo'", WebView.class);
    target.mNSMain = Utils.findRequiredViewAsType(source, R.id.beauty_detail_NSMain, "field 'mNSMain'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.Qualifications_LlInto, "method 'onViewClicked'");
    viewQualifications = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParlorInfoFrag target = this.target;
    // A second call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBpInfo = null;
    target.mNSMain = null;

    viewQualifications.setOnClickListener(null);
    viewQualifications = null;
  }
}
