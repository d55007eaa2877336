/*
 * Bridges a context-menu choice to a background thread: onItemClick wraps the chosen tag, the page
 * and the user id in a ComplainItemTask and hands it to BackgroundExecutor, so the menu callback
 * returns at once.
 */
package com.alipay.mobile.socialwidget.ui;

import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.ItemChoiceSelectListener;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * 会话菜单项的选择监听，在后台处理所选项
 */
final class ComplainItemClickListener implements ItemChoiceSelectListener {
    final PrivateMsgSessionPage page;
    final String userId;

    ComplainItemClickListener(PrivateMsgSessionPage page, String userId) {
        this.page = page;
        this.userId = userId;
    }

    @Override
    public final void onItemClick(int tag) {
        BackgroundExecutor.execute(new ComplainItemTask(this, tag));
    }
}
