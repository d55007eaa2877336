/*
 * Receives the item id chosen in the group box context menu and, instead of acting inline, wraps
 * it with this listener's adapter and box in a GroupBoxMenuAction run on the presenter's executor.
 */
package com.alipay.mobile.group.view.adapter;

import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.ItemChoiceSelectListener;

/**
 * Listener for context menu
 */
final class GroupBoxMenuListener implements ItemChoiceSelectListener {
    final GroupBox box;
    final GroupBoxAdapter owner;

    GroupBoxMenuListener(GroupBoxAdapter adapter, GroupBox box) {
        owner = adapter;
        this.box = box;
    }

    @Override
    public final void onItemClick(int itemId) {
        owner.activity.presenter.getExecutor().execute(new GroupBoxMenuAction(this, itemId));
    }

}
