/*
 * Binds MineFrag_Common's wallet text and two menu grids on top of the bindings its superclass
 * makes, and clears them on unbind.
 */
package com.zennerel.client.mvp.ui.frag;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zennerel.android.jlfcq.R;

/**
 * 该类为要使用butterknife进行视图绑定
 * 注：前缀指类名
 */
public class MineFrag_Common_ViewBinding extends MineFrag_ViewBinding {
  private MineFrag_Common target;

  @UiThread
  public MineFrag_Common_ViewBinding(MineFrag_Common target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the quoted
    // field.
    target.mTvWalletAmount = Utils.findRequiredViewAsType(source, R.id.mine_tvWalletAmount, "field 'mTvWalletAmount'", TextView.class);
    target.mRvMenuFirst = Utils.findRequiredViewAsType(source, R.id.mine_RvMenuFirst, "field 'mRvMenuFirst'", RecyclerView.class);
    target.mRvMenuSecond = Utils.findRequiredViewAsType(source, R.id.mine_RvMenuSecond, "field 'mRvMenuSecond'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineFrag_Common target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWalletAmount = null;
    target.mRvMenuFirst = null;
    target.mRvMenuSecond = null;

    // Own fields are cleared before the superclass clears the inherited ones.
    super.unbind();
  }
}
