/*
 * Sets or clears the do-not-disturb flag of one community message box on a background thread. It
 * loads the box through GroupBoxManager by group id, stores the new flag with saveBoxes and sends
 * the GroupBoxActivity_notifyGroupMsg local broadcast with needRefresh set to true.
 */
package com.alipay.mobile.group.proguard.community;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.group.db.table.GroupBox;

import java.util.ArrayList;
import java.util.List;

public final class GroupBoxNotDisturbTask implements Runnable {
    final String groupId;
    final boolean notDisturb;
    final GroupBoxManager manager;

    public GroupBoxNotDisturbTask(GroupBoxManager manager, String groupId, boolean notDisturb) {
        this.manager = manager;
        this.groupId=groupId;
        this.notDisturb=notDisturb;
    }

    public final void run() {
        final GroupBox box1 = this.manager.getBox(groupId);
        // If no box is stored for the id, the task does nothing at all: no save and no broadcast.
        if (box1 != null) {
            // Both branches copy notDisturb into the box, so passing false clears a flag that was
            // previously set.
            if (notDisturb) {
                box1.notDisturb = true;
            } else {
                box1.notDisturb = false;
            }
            final List list1 = new ArrayList();
            list1.add(box1);
            this.manager.saveBoxes(list1);
            Intent intent1 = new Intent("GroupBoxActivity_notifyGroupMsg");
            intent1.putExtra("GroupBoxActivity_needRefresh", true);
            LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext()).sendBroadcast(intent1);
        }
    }
}
