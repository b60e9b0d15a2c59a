/*
 * Fragment base whose root is a FrameLayout built in onCreateView. It calls initData, where a
 * subclass is expected to call setContentLayout and then bindViews, and then initViews with the
 * root; the bindings are released in onDestroyView. notifyScrolled passes scroll state to a host
 * Activity that implements OnScrollListener.
 */
package com.zennerel.client.mvp.ui.frag.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.baselib.views.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fragment基类：initData 中用 setContentLayout 设置布局、bindViews 绑定视图，随后 initViews
 */
public abstract class BaseFrag extends Fragment {

    /**
     * 宿主Activity实现此接口即可收到页面是否已滚动
     */
    public interface OnScrollListener {
        void onScrolled(boolean isScrolled);
    }

    private FrameLayout rootView;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root exists before initData so setContentLayout has a parent to inflate into.
        rootView = new FrameLayout(inflater.getContext());
        initData(savedInstanceState);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void setContentLayout(int layoutId) {
        // Attaches to the root; calling it twice stacks both layouts inside it.
        LayoutInflater.from(rootView.getContext()).inflate(layoutId, rootView, true);
    }

    protected void bindViews() {
        // Must follow setContentLayout, since binding looks views up under the root.
        unbinder = ButterKnife.bind(this, rootView);
    }

    protected void notifyScrolled(boolean isScrolled) {
        // A detached fragment has no Activity, so the call is skipped.
        if (getActivity() instanceof OnScrollListener) {
            ((OnScrollListener) getActivity()).onScrolled(isScrolled);
        }
    }

    protected abstract void initViews(View rootView);

    protected abstract SmartRefreshLayout getRefreshLayout();

    protected abstract BaseQuickAdapter getAdapter();
}
