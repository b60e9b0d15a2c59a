/*
 * Renders the "Mine" tab on top of MineFrag_Common. It adds coupon, pack, wallet and custom-card
 * figures, a login prompt and two menu lists. initViews prepares a title bar that starts fully
 * transparent and registers the fragment as scroll listener, so onScrollChanged can blend the bar
 * from transparentColor to mainColor as the page moves. refreshLoginState switches between the
 * account block and the login prompt and rebuilds both menu adapters, while bindUserInfo fills the
 * figures from an IMineEntity. Every click except the service hotline passes a login check before
 * its screen opens.
 */
package com.zennerel.client.mvp.ui.frag;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.android.adapter.mine.MineMenuAdapter;
import com.zennerel.android.jlfcq.R;
import com.zennerel.baselib.utils.StringUtils;
import com.zennerel.baselib.utils.DensityUtils;
import com.zennerel.baselib.utils.PhoneUtils;
import com.zennerel.baselib.utils.SpanTextUtils;
import com.zennerel.baselib.utils.statusBar.StatusBarUtils;
import com.zennerel.baselib.views.scroll.ObservableScrollView;
import com.zennerel.client.bean.UIEntity.interfaces.IMineEntity;
import com.zennerel.client.mvp.ui.aty.WebAty;
import com.zennerel.client.mvp.ui.aty.mine.MinePackListAty;
import com.zennerel.client.mvp.ui.aty.mine.MineResetNameAty;
import com.zennerel.client.mvp.ui.aty.mine.MineWalletAty;
import com.zennerel.client.mvp.ui.aty.mycustomcard.MyCustomCardAty;
import com.zennerel.client.mvp.ui.aty.user.LoginAty;
import com.zennerel.client.mvp.ui.aty.user.SettingAty;
import com.zennerel.client.mvp.ui.session.UserSession;
import com.zennerel.client.view.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的Tab页，基于 MineFrag_Common 实现。
 */
public class MineFrag_DZ006 extends MineFrag_Common {

    /**
     * Bound by the binding class to mine_ClUserInfo; initViews fits it to the status bar along
     * with the title bar.
     */
    @BindView(R.id.mine_ClUserInfo)
    RelativeLayout mRlHeader;
    @BindView(R.id.mine_tvCouponNum)
    TextView mTvCouponNum;
    @BindView(R.id.mine_tvPackNum)
    TextView mTvPackNum;
    @BindView(R.id.mine_LlMyCustomCard)
    LinearLayout mLlMyCustomCard;
    @BindView(R.id.mine_TvMyCustomCard)
    TextView mTvMyCustomCard;
    @BindView(R.id.Mine_IvCardNext)
    ImageView mIvCardNext;
    @BindView(R.id.mine_VCardLine)
    View mVCardLine;
    @BindView(R.id.mine_TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.mine_TvLogin)
    TextView mTvLogin;
    @BindView(R.id.mine_ClAccountInfo)
    View mClAccountInfo;

    /**
     * Creates the fragment with an empty argument bundle; this class reads nothing back from it.
     */
    public static MineFrag_DZ006 newInstance() {
        Bundle args = new Bundle();
        MineFrag_DZ006 fragment = new MineFrag_DZ006();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_dz006;
    }

    @Override
    protected void initData() {}

    // 滚动时标题栏背景颜色插值的两端颜色；在 initViews 中从资源加载
    private int transparentColor;
    private int mainColor;
    /**
     * Shared by onScrollChanged and applyScrollAlpha; it and both colours are set only in
     * initViews, and only while an activity is attached, so scroll callbacks depend on that setup
     * having run.
     */
    private ArgbEvaluator argbEvaluator;

    // 标题栏从透明渐变到主色所需的滚动距离
    public int scrollRange = 64;

    @Override
    public void initViews() {
        // The parent setup runs first, then the title bar is made invisible so that scrolling can
        // reveal it.
        super.initViews();
        // Clearing the left click listener leaves the title bar's left button with no action on
        // this tab.
        mTitleBar.setLeftClickListener(null);

        mTitleBar.setTitleColor(ContextCompat.getColor(getActivity(), R.color.white));//设置默认的标题文字颜色
        // The title text starts invisible; onScrollChanged raises its alpha by the same fraction
        // it uses for the background colour.
        mTitleBar.getTvTitle().setAlpha(0);

        mTitleBar.setBackgroundAlpha(0);//设置titlebar背景为透明

        // Registers this fragment so that onScrollChanged below receives the scroll offsets of
        // mSvMain.
        mSvMain.setScrollViewListener(this);
		
		mTitleBar.showIvRight2();

		mTitleBar.setIvRight2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the settings screen with the parent's setting fields and request code 11.
                SettingAty.start(getActivity(), settingParams, settingOptions, settingExtras, 11);
            }
        });

        // 沉浸式状态栏适配
        if (getActivity() != null) {
            StatusBarUtils.IMPL.fitStatusBar(getActivity(), mTitleBar);
            StatusBarUtils.IMPL.fitStatusBar(getActivity(), mRlHeader);

            // ContextCompat needs a context, so the colours and the evaluator are loaded only when
            // an activity is present.
            transparentColor = ContextCompat.getColor(getActivity(), R.color.transparent);//透明
            mainColor = ContextCompat.getColor(getActivity(), R.color.c_main);
            argbEvaluator = new ArgbEvaluator();
        }
    }

    /** 会员样式：会员图标 + 会员名；有多个所属会员时显示箭头 */
    @Override
    public void setVipState(TextView tvGrade, boolean isVip, String vipName) {
        // The label text and the arrow flag come from the shared mineEntity; the arrow drawable
        // appears only when isMoreBelongMember is true.
        if (isVip) {
            mTvName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.me_icon_svip),null);
            mTvGrade.setBackgroundResource(R.drawable.bg_shape_member);
            mTvGrade.setText(mineEntity.getMember());
            mTvGrade.setTextColor(Color.parseColor("#FF4D4D"));
            mTvGrade.setCompoundDrawablesWithIntrinsicBounds(null, null, mineEntity.isMoreBelongMember() ? ContextCompat.getDrawable(getActivity(), R.drawable.me_vip_next) : null, null);
        } else {
            // The non-member branch resets the drawables on both views, so a member icon or arrow
            // from an earlier state does not linger.
            mTvGrade.setBackgroundResource(R.drawable.bg_shape_no_member);
            mTvGrade.setText("普通会员");
            mTvGrade.setTextColor(Color.parseColor("#999999"));
            mTvGrade.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /** 额外绑定优惠券数、Pack 数、钱包余额和自定义名片（无名片时隐藏名片区域） */
    @Override
    void bindUserInfo(IMineEntity entity) {
        // Formatting with %s turns whatever getCouponNum returns into text; a count of 3 shows as
        // "3".
        mTvCouponNum.setText(String.format("%s", entity.getCouponNum()));
        mTvPackNum.setText(String.format("%s", entity.getPackNum()));
        // Builds one spanned string: the currency sign at 14dp, then the amount at 24dp. For
        // example, a small "¥" is followed by a large "128.00".
        mTvWalletAmount.setText(new SpanTextUtils.Builder()
                .append("¥")
                .setTextSize(DensityUtils.dp2px(getContext(), 14.0F))
                .append(entity.getWalletAmount())
                .setTextSize(DensityUtils.dp2px(getContext(), 24.0F))
                .build());

        // 自定义名片区域控显
        mLlMyCustomCard.setVisibility(entity.hasCard() ? View.VISIBLE : View.GONE);
        mIvCardNext.setVisibility(entity.hasCard() ? View.VISIBLE : View.GONE);
        mVCardLine.setVisibility(entity.hasCard() ? View.VISIBLE : View.GONE);
        // The card text is set only when a card exists; refreshLoginState resets it to "0" when
        // the user is logged out.
        if (entity.hasCard()) {
            mTvMyCustomCard.setText(entity.getCardNum());
        }
    }

    /** 登录态切换：未登录时隐藏账户信息并清零优惠券/Pack/名片/钱包，随后重建两组菜单 */
    @Override
    void refreshLoginState(boolean isRefresh, boolean isLogin) {
        // In the logged-out state the account block hides, the login prompt shows, the avatar goes
        // back to the default icon and each figure resets, so values from an earlier session do
        // not stay on screen.
        if (!isLogin) {
            mClAccountInfo.setVisibility(View.GONE);
            mTvLogin.setVisibility(View.VISIBLE);
            mIvHeader.setImageResource(R.drawable.icon_user);
            mTvCouponNum.setText("0");
            mTvPackNum.setText("0");
            mTvMyCustomCard.setText("0");
            StringUtils.setText(mTvWalletAmount, "0.00", "0.00");//钱包
        } else {
            mClAccountInfo.setVisibility(View.VISIBLE);
            mTvLogin.setVisibility(View.GONE);
        }

        // 第一组菜单
        MineMenuAdapter adapter = new MineMenuAdapter(buildFirstMenu(mineEntity));
        // Both menus get new adapters on every call, so the red dots follow the current
        // mineEntity; item clicks go to this fragment as listener.
        mRvMenuFirst.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // 第二组菜单
        MineMenuAdapter secondAdapter = new MineMenuAdapter(buildSecondMenu(mineEntity), true);
        // The icon menu is wired the same way, and its item clicks also go to this fragment.
        mRvMenuSecond.setAdapter(secondAdapter);
        secondAdapter.setOnItemClickListener(this);
    }

    /**
     * 构建第一组菜单；「我的订单」和「我的产品」按实体状态显示红点。
     */
    private List<MineMenuAdapter.MenuItem> buildFirstMenu(IMineEntity entity) {
        List<MineMenuAdapter.MenuItem> list = new ArrayList<>();
        // A null entity is allowed and gives no red dot rather than failing.
        list.add(new MineMenuAdapter.MenuItem("我的订单", entity != null && entity.hasOrderPoint()));
        list.add(new MineMenuAdapter.MenuItem("我的产品", entity != null && entity.hasStockPoint()));
        // The last two entries never carry a red dot.
        list.add(new MineMenuAdapter.MenuItem("我的砍价"));
        list.add(new MineMenuAdapter.MenuItem("我的拼团"));
        return list;
    }

    /** 第二组菜单：图标从 drawable 读取 */
    private List<MineMenuAdapter.MenuItem> buildSecondMenu(IMineEntity entity) {
        // Six fixed entries, each pairing a label with its drawable.
        List<MineMenuAdapter.MenuItem> list = new ArrayList<>();
        list.add(new MineMenuAdapter.MenuItem("美丽日记", R.drawable.icon_me_diary));
        list.add(new MineMenuAdapter.MenuItem("消息中心", R.drawable.icon_me_msg));
        list.add(new MineMenuAdapter.MenuItem("我的收藏", R.drawable.icon_me_favorite));
        list.add(new MineMenuAdapter.MenuItem("美丽资讯", R.drawable.icon_me_news));
        list.add(new MineMenuAdapter.MenuItem("分享有礼", R.drawable.icon_me_gift));
        list.add(new MineMenuAdapter.MenuItem("分享收入", R.drawable.icon_me_income));
        return list;
    }

    /**
     * One handler serves all six clickable views; the binding class sends each debounced click
     * here.
     */
    @OnClick({R.id.mine_LlCallPhone, R.id.mine_LlCoupon, R.id.mine_LlPack, R.id.mine_TvWalletCheck, R.id.mine_TvChangeNickName, R.id.mine_LlMyCustomCard})
    public void onViewClicked(View view) {
        // The hotline needs no login; when servicePhone is empty, the tap does nothing.
        if (view.getId() == R.id.mine_LlCallPhone) {
            // 客服热线：拨打电话
            if (!StringUtils.isEmpty(servicePhone)) {
                PhoneUtils.callPhone(getActivity(), servicePhone);
            }
            return;
        }

        // 以下操作需要登录
        if (!UserSession.isLogin()) {
            // Any other tap while logged out opens the login screen instead of the target.
            LoginAty.start(getActivity());
            return;
        }

        switch (view.getId()) {
            case R.id.mine_LlCoupon:
                // Coupons open in the web screen at couponUrl; the fragment itself is passed as
                // the starter, as for the nickname screen.
                WebAty.start(this, couponUrl);
                break;
            case R.id.mine_LlPack:
                MinePackListAty.start(getActivity());
                break;
            case R.id.mine_TvWalletCheck:
                MineWalletAty.start(getActivity());
                break;
            case R.id.mine_TvChangeNickName:
                MineResetNameAty.start(this);
                break;
            case R.id.mine_LlMyCustomCard:
                // 跳转到自定义名片页
                MyCustomCardAty.start(getActivity());
                break;
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // 滚动距离为 0 时不处理
        if (scrollRange == 0) {
            // This guard stops the division below from running with a zero divisor.
            return;
        }

        // ① 用 ArgbEvaluator 从 transparentColor 渐变到 mainColor
        float colorScale = Math.min(1, Math.max(0, y) * 1f / scrollRange);
        int color = (int) argbEvaluator.evaluate(colorScale, transparentColor, mainColor);
        mTitleBar.setBackgroundColor(color);
        // ② 标题透明度
        mTitleBar.getTvTitle().setAlpha(colorScale);
        // ③ 按同一比例再次应用背景色与标题透明度
        applyScrollAlpha(colorScale);
    }

    /** 按 alpha 插值设置 titlebar 背景色（transparentColor → mainColor）和标题透明度 */
    private void applyScrollAlpha(float alpha) {
        // Takes the clamped fraction from onScrollChanged: 0 gives transparentColor with an
        // invisible title, and 1 gives mainColor with a fully opaque title.
        int color = (int) argbEvaluator.evaluate(alpha, transparentColor, mainColor);
        mTitleBar.setBackgroundColor(color);
        mTitleBar.getTvTitle().setAlpha(alpha);
    }
}
