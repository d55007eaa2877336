/*
 * Maps a popup menu index to the matching TitleMenuItem, runs its click action and logs which item
 * was used.
 */
package com.alipay.android.phone.home.util;

import com.alipay.android.launcher.TitleMenuItem;
import com.alipay.mobile.commonui.widget.APPopMenu.OnItemClickListener;

import java.util.ArrayList;

/**
 * 标题菜单点击监听：响应点击，并记录被点击项的类名和索引。
 */
final class TitleMenuClickListener implements OnItemClickListener {
    final ArrayList items;

    /**
     * 创建一个监听器。
     */
    TitleMenuClickListener(final ArrayList items) {
        this.items = items;
    }

    @Override
    public final void onItemClick(final int itemIndex) {
        // Indices at or past the list end are ignored, so a stale index does nothing.
        if (itemIndex < this.items.size()) {
            ((TitleMenuItem) this.items.get(itemIndex)).onClick();
            // Logs the runtime class name of the clicked item, then its position.
            HomeTitleUtil.logMenuItemClass(((TitleMenuItem) this.items.get(itemIndex)).getClass().getName());
            HomeTitleUtil.logMenuPosition(itemIndex);
        }
    }

}
