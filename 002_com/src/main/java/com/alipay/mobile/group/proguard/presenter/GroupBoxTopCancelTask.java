/*
 * Unpins a group box: the stored copy with the same item id is fetched, its pinned flag cleared
 * and its pin time set to 0, then it is saved back and the presenter reloads.
 */
package com.alipay.mobile.group.proguard.presenter;

import android.text.TextUtils;

import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.group.proguard.community.GroupBoxManager;

import java.util.ArrayList;
import java.util.List;

public final class GroupBoxTopCancelTask implements Runnable {
    final GroupBox box;
    final GroupBoxPresenter presenter;

    public GroupBoxTopCancelTask(GroupBoxPresenter groupBoxPresenter, GroupBox groupBox) {
        this.presenter = groupBoxPresenter;
        this.box = groupBox;
    }

    public final void run() {
        // An empty or missing item id skips the whole task, reload included.
        if (this.box != null && !TextUtils.isEmpty(this.box.itemId)) {
            GroupBox box = GroupBoxManager.getInstance().getBox(this.box.itemId);
            // Changes go to the manager's stored instance; the box handed to the constructor only
            // supplies the item id.
            if (box != null) {
                box.top = false;
                box.topTime = 0;
            }
            List<GroupBox> boxes = new ArrayList<>();
            boxes.add(box);
            // saveBoxes and reload run whether or not getBox returned a box.
            GroupBoxManager.getInstance().saveBoxes(boxes);
            this.presenter.reload();
        }
    }
}
