/*
 * ButterKnife-style binding for MineFrag_DZ006, built on MineFrag_Common_ViewBinding. The
 * constructor lets the parent bind its own fields first. It then looks up each required view in
 * source, casts it and stores it on the target, and gives the six clickable views debounced
 * listeners that forward to onViewClicked. unbind may run only once: it clears the target
 * reference, nulls every field it set, detaches the listeners and then hands over to the parent's
 * unbind.
 */
package com.zennerel.client.mvp.ui.frag;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.android.jlfcq.R;
import com.zennerel.client.view.titlebar.TitleBar;

/**
 * 该类为要使用butterknife进行视图绑定
 * 注：前缀指类名
 */

public class MineFrag_DZ006_ViewBinding extends MineFrag_Common_ViewBinding {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private MineFrag_DZ006 target;

    /**
     * Each clickable view is kept here so that unbind can remove its listener later.
     */
    private View viewMyCustomCard;
    private View viewCoupon;
    private View viewPack;
    private View viewWalletCheck;
    private View viewCallPhone;
    private View viewChangeNickName;

    @UiThread
    public MineFrag_DZ006_ViewBinding(MineFrag_DZ006 target, View source) {
        // The parent binding runs before this class's own lookups.
        super(target, source);
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type; the string names the field for that error message.
        target.mRlHeader = Utils.findRequiredViewAsType(source, R.id.mine_ClUserInfo, "field 'mRlHeader'", RelativeLayout.class);
        target.mTvCouponNum = Utils.findRequiredViewAsType(source, R.id.mine_tvCouponNum, "field 'mTvCouponNum'", TextView.class);
        target.mTvPackNum = Utils.findRequiredViewAsType(source, R.id.mine_tvPackNum, "field 'mTvPackNum'", TextView.class);
        // The custom-card view is both a field and a click target, so it is found once, then cast,
        // and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.mine_LlMyCustomCard, "field 'mLlMyCustomCard' and method 'onViewClicked'");
        target.mLlMyCustomCard = Utils.castView(view, R.id.mine_LlMyCustomCard, "field 'mLlMyCustomCard'", LinearLayout.class);
        viewMyCustomCard = view;
        // DebouncingOnClickListener drops rapid repeat clicks, then calls onViewClicked with the
        // tapped view, whose id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvMyCustomCard = Utils.findRequiredViewAsType(source, R.id.mine_TvMyCustomCard, "field 'mTvMyCustomCard'", TextView.class);
        target.mIvCardNext = Utils.findRequiredViewAsType(source, R.id.Mine_IvCardNext, "field 'mIvCardNext'", ImageView.class);
        target.mVCardLine = Utils.findRequiredView(source, R.id.mine_VCardLine, "field 'mVCardLine'");
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mine_TitleBar, "field 'mTitleBar'", TitleBar.class);
        target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.mine_TvLogin, "field 'mTvLogin'", TextView.class);
        target.mClAccountInfo = Utils.findRequiredView(source, R.id.mine_ClAccountInfo, "field 'mClAccountInfo'");
        // The remaining click targets have no field; each is stored only so that unbind can detach
        // its listener.
        view = Utils.findRequiredView(source, R.id.mine_LlCoupon, "method 'onViewClicked'");
        viewCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_LlPack, "method 'onViewClicked'");
        viewPack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_TvWalletCheck, "method 'onViewClicked'");
        viewWalletCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_LlCallPhone, "method 'onViewClicked'");
        viewCallPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_TvChangeNickName, "method 'onViewClicked'");
        viewChangeNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineFrag_DZ006 target = this.target;
        // A second call to unbind fails here, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlHeader = null;
        target.mTvCouponNum = null;
        target.mTvPackNum = null;
        target.mLlMyCustomCard = null;
        target.mTvMyCustomCard = null;
        target.mIvCardNext = null;
        target.mVCardLine = null;
        target.mTitleBar = null;
        target.mTvLogin = null;
        target.mClAccountInfo = null;

        // Removing the listeners stops the views from holding the fragment through their click
        // callbacks.
        viewMyCustomCard.setOnClickListener(null);
        viewMyCustomCard = null;
        viewCoupon.setOnClickListener(null);
        viewCoupon = null;
        viewPack.setOnClickListener(null);
        viewPack = null;
        viewWalletCheck.setOnClickListener(null);
        viewWalletCheck = null;
        viewCallPhone.setOnClickListener(null);
        viewCallPhone = null;
        viewChangeNickName.setOnClickListener(null);
        viewChangeNickName = null;

        // The parent's fields are released last, after this class's own.
        super.unbind();
    }
}
