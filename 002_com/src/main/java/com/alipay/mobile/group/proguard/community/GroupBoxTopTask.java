/*
 * Pins or unpins a community message box on a background thread. If the box exists, the task
 * updates its top flag and pin time, saves it and sends a GroupBoxActivity_notifyGroupMsg
 * broadcast with needRefresh set to true. If it does not exist, the task hands creation to
 * GroupBoxManager.addCommunityBox.
 */
package com.alipay.mobile.group.proguard.community;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;

import java.util.ArrayList;
import java.util.List;

public final class GroupBoxTopTask implements Runnable {
    final QueryCommunityResp communityResp;
    final boolean top;
    final GroupBoxManager manager;

    public GroupBoxTopTask(GroupBoxManager manager, QueryCommunityResp communityResp, boolean top) {
        this.manager = manager;
        this.communityResp=communityResp;
        this.top=top;
    }

    public final void run() {
        GroupBox box1 = this.manager.getBox(communityResp.baseInfo.communityId);
        // When no box exists, the task queues a separate create task with unread 0, an empty
        // bizMemo and needRefresh false. That create task sets the pin state itself, so this run
        // ends without sending its own broadcast.
        if (box1 == null) {
            this.manager.addCommunityBox(communityResp, top, 0, "", false);
        }
        if (box1 != null) {
            // Pinning stamps the current millis as topTime. Unpinning stores top false and topTime
            // 0.
            if (top) {
                box1.top = true;
                box1.topTime = System.currentTimeMillis();
            } else {
                box1.top = false;
                box1.topTime = 0;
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
