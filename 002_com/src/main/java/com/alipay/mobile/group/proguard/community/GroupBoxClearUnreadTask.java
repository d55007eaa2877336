/*
 * Clears the unread count of one community message box on a background thread. It reads the box
 * through GroupBoxManager by group id, sets unread to 0, saves the box back and sends a local
 * broadcast with action GroupBoxActivity_notifyGroupMsg and needRefresh set to true.
 */
package com.alipay.mobile.group.proguard.community;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.group.db.table.GroupBox;

import java.util.ArrayList;
import java.util.List;

public final class GroupBoxClearUnreadTask implements Runnable {
    final String groupId;
    final String userId;
    final GroupBoxManager manager;
    public GroupBoxClearUnreadTask(GroupBoxManager manager, String groupId, String userId) {
        this.manager = manager;
        this.groupId=groupId;
        this.userId=userId;
    }

    public final void run() {
        GroupBox box1 = this.manager.getBox(groupId);
        // If no box exists for the id, nothing is saved and no broadcast is sent.
        if (box1 != null) {
            box1.unread = 0;
            // saveBoxes accepts a list, so the single box is wrapped in a one-element list.
            final List list1 = new ArrayList();
            list1.add(box1);
            this.manager.saveBoxes(list1);
            Intent intent1 = new Intent("GroupBoxActivity_notifyGroupMsg");
            intent1.putExtra("GroupBoxActivity_needRefresh", true);
            LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext()).sendBroadcast(intent1);
        }
    }
}
