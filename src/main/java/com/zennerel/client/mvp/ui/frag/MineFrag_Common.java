/*
 * Shared logic for the mine page fragments. On view creation it binds views, reads config strings,
 * runs initViews then initData, shows the stored login state and, when logged in, requests account
 * data; a login broadcast receiver later drives onLoginSuccess and onLogout. Loaded data lands in
 * mineEntity and is drawn by the abstract hooks, and onDestroyView releases receiver, request and
 * bindings.
 */
package com.zennerel.client.mvp.ui.frag;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.android.jlfcq.R;
import com.zennerel.baselib.views.scroll.ObservableScrollView;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.MineEntity;
import com.zennerel.client.bean.UIEntity.interfaces.IMineEntity;
import com.zennerel.client.mvp.ui.aty.user.LoginAty;
import com.zennerel.client.mvp.ui.session.UserSession;
import com.zennerel.client.netwrok.ServiceApi;
import com.zennerel.client.netwrok.listener.LoginListener;
import com.zennerel.client.netwrok.receiver.LoginResultReceiver;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 我的Tab页公共部分：钱包与两组菜单、登录态与我的页数据加载；各版本页面实现布局与展示
 */
public abstract class MineFrag_Common extends MineFrag implements ObservableScrollView.ScrollViewListener,
        BaseQuickAdapter.OnItemClickListener, LoginListener {

    @BindView(R.id.mine_tvWalletAmount)
    TextView mTvWalletAmount;
    @BindView(R.id.mine_RvMenuFirst)
    RecyclerView mRvMenuFirst;
    @BindView(R.id.mine_RvMenuSecond)
    RecyclerView mRvMenuSecond;

    /**
     * Latest loaded data; null until the first successful load and again after logout.
     */
    IMineEntity mineEntity;
    // 应用配置：客服热线、优惠券页地址
    String servicePhone;
    /**
     * Read from string resources in onViewCreated, before initViews, so null only before the view
     * exists.
     */
    String couponUrl;
    // 传给设置页的参数
    Bundle settingParams = new Bundle();
    Bundle settingOptions = new Bundle();
    Bundle settingExtras = new Bundle();

    private Unbinder unbinder;
    private BroadcastReceiver loginReceiver;
    private Subscription mineSubscription;

    protected abstract int getLayoutId();

    protected abstract void initData();

    public abstract void setVipState(TextView tvGrade, boolean isVip, String vipName);

    abstract void bindUserInfo(IMineEntity entity);

    /**
     * isRefresh is false only for the first call from onViewCreated; login, logout and each loaded
     * response pass true.
     */
    abstract void refreshLoginState(boolean isRefresh, boolean isLogin);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so the fields are set before any init step touches them.
        unbinder = ButterKnife.bind(this, view);
        servicePhone = getString(R.string.service_phone);
        couponUrl = getString(R.string.coupon_url);
        initViews();
        initData();
        // Login state comes from the stored user id, so the page shows it before any request
        // returns.
        refreshLoginState(false, UserSession.isLogin());
        if (UserSession.isLogin()) {
            loadMineInfo();
        }
        // Registered last and kept, so onDestroyView can remove this exact receiver.
        loginReceiver = LoginResultReceiver.registerLoginReceiver(getActivity(), this);
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(loginReceiver);
        if (mineSubscription != null) {
            // Cancelling first stops a late response from writing to views that unbind below sets
            // to null.
            mineSubscription.unsubscribe();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    protected void initViews() {
        // Four columns for the first group, three for the second: 5 items in the second grid form
        // rows of 3 and 2.
        mRvMenuFirst.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRvMenuSecond.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }

    /** 加载我的页数据 */
    private void loadMineInfo() {
        // Results are moved to the main thread because both callbacks write to views.
        mineSubscription = ServiceApi.getMineInfo(UserSession.getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MineEntity>() {
                    @Override
                    public void call(MineEntity entity) {
                        // Stored before the hooks run, so subclasses can read mineEntity inside
                        // them.
                        mineEntity = entity;
                        mTvName.setText(entity.getName());
                        mTvPhone.setText(UserSession.getUserMobile());
                        setVipState(mTvGrade, entity.isVip(), entity.getMember());
                        bindUserInfo(entity);
                        refreshLoginState(true, true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures only show a short toast; mineEntity and the views keep their
                        // previous state.
                        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onLoginSuccess(Intent intent) {
        // The page switches to logged-in at once, then again after the data arrives.
        refreshLoginState(true, true);
        loadMineInfo();
    }

    @Override
    public void onLogout(Intent intent) {
        mineEntity = null;
        refreshLoginState(true, false);
    }

    /** 菜单项：未登录时去登录（菜单对应的页面不在此程序中） */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!UserSession.isLogin()) {
            LoginAty.start(getActivity());
        }
    }
}
