/*
 * Pins a group box: fetches the stored copy by item id, marks it pinned with the current time,
 * saves it through GroupBoxManager and has the presenter reload.
 */
package com.alipay.mobile.group.proguard.presenter;

import android.text.TextUtils;

import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.group.proguard.community.GroupBoxManager;

import java.util.ArrayList;
import java.util.List;

public final class GroupBoxTopTask implements Runnable {
    final GroupBox box;
    final GroupBoxPresenter presenter;

    public GroupBoxTopTask(GroupBoxPresenter groupBoxPresenter, GroupBox groupBox) {
        this.presenter = groupBoxPresenter;
        this.box = groupBox;
    }

    public final void run() {
        // An empty or missing item id skips the whole task, reload included.
        if (this.box != null && !TextUtils.isEmpty(this.box.itemId)) {
            GroupBox box = GroupBoxManager.getInstance().getBox(this.box.itemId);
            if (box != null) {
                box.top = true;
                // topTime is wall-clock milliseconds when the task runs, not when it was created.
                // RedPointParseTask copies this value onto boxes rebuilt from server data, so the
                // pin is kept.
                box.topTime = System.currentTimeMillis();
            }
            List<GroupBox> boxes = new ArrayList<>();
            boxes.add(box);
            GroupBoxManager.getInstance().saveBoxes(boxes);
            this.presenter.reload();
        }
    }
}
