/*
 * Renders the mine page's menu grids through BaseQuickAdapter: each MenuItem supplies a title, a
 * red-dot flag and an icon resource, and convert binds them onto item_mine_menu views. The
 * adapter-wide iconStyle flag is fixed at construction and decides whether the icon view is shown
 * and loaded.
 */
package com.zennerel.android.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.android.jlfcq.R;

import java.util.List;

/**
 * 我的页菜单；iconStyle 为 true 时（第二组菜单）显示图标
 */
public class MineMenuAdapter extends BaseQuickAdapter<MineMenuAdapter.MenuItem, BaseViewHolder> {
    private final boolean iconStyle;

    public MineMenuAdapter(List<MenuItem> data) {
        this(data, false);
    }

    public MineMenuAdapter(List<MenuItem> data, boolean iconStyle) {
        super(R.layout.item_mine_menu, data);
        this.iconStyle = iconStyle;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItem item) {
        // In this adapter library setGone takes a visible flag, so true shows the icon and false
        // hides it without reserving space.
        helper.setText(R.id.item_mine_TvTitle, item.title)
                .setVisible(R.id.item_mine_VRedDot, item.redDot)
                .setGone(R.id.item_mine_IvIcon, iconStyle);
        if (iconStyle) {
            helper.setImageResource(R.id.item_mine_IvIcon, item.icon);
        }
    }

    public static class MenuItem {
        final String title;
        final boolean redDot;
        final int icon;

        public MenuItem(String title) {
            this(title, false, 0);
        }

        public MenuItem(String title, boolean redDot) {
            this(title, redDot, 0);
        }

        public MenuItem(String title, int icon) {
            this(title, false, icon);
        }

        private MenuItem(String title, boolean redDot, int icon) {
            this.title = title;
            this.redDot = redDot;
            this.icon = icon;
        }
    }
}
