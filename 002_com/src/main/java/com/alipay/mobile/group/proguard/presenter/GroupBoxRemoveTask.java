/*
 * Background task that asks GroupBoxManager to update the stored box with the given box's item id,
 * then has the presenter reload its list.
 */
package com.alipay.mobile.group.proguard.presenter;

import android.text.TextUtils;

import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.group.proguard.community.GroupBoxManager;

import java.util.ArrayList;
import java.util.List;

final class GroupBoxRemoveTask implements Runnable {
    final GroupBox box;
    final GroupBoxPresenter presenter;

    GroupBoxRemoveTask(GroupBoxPresenter groupBoxPresenter, GroupBox groupBox) {
        this.presenter = groupBoxPresenter;
        this.box = groupBox;
    }

    public final void run() {
        // With no box or no item id nothing happens, not even a reload.
        if (this.box == null || TextUtils.isEmpty(this.box.itemId)) {
            return;
        }
        GroupBox box = GroupBoxManager.getInstance().getBox(this.box.itemId);
        // Only a box still stored under that id with a non-empty id is passed to updateBoxes, as a
        // one-element id list.
        if (!(box == null || TextUtils.isEmpty(box.itemId))) {
            List<String> itemIds = new ArrayList<>();
            itemIds.add(box.itemId);
            GroupBoxManager.getInstance().updateBoxes(itemIds);
        }
        // Reload runs whether or not a stored box was found.
        this.presenter.reload();
    }
}
