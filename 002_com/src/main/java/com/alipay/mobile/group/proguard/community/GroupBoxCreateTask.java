/*
 * Builds and stores a new community message box from a QueryCommunityResp, then sends the
 * GroupBoxActivity_notifyGroupMsg local broadcast. GroupBoxManager.addCommunityBox queues this
 * task on its executor only after checking that the title and community id are non-empty. The task
 * fills in the display fields, pin state, unread count and launch uri, and saves the box through
 * the manager.
 */
package com.alipay.mobile.group.proguard.community;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;

import java.util.ArrayList;
import java.util.List;

final class GroupBoxCreateTask implements Runnable {
    final QueryCommunityResp communityResp;
    final boolean top;
    final String bizMemo;
    final int unread;
    final boolean needRefresh;
    final GroupBoxManager manager;

    GroupBoxCreateTask(GroupBoxManager manager, QueryCommunityResp communityResp, boolean top, String bizMemo, int unread, boolean needRefresh) {
        this.manager = manager;
        this.communityResp=communityResp;
        this.top=top;
        this.bizMemo=bizMemo;
        this.unread=unread;
        this.needRefresh=needRefresh;
    }

    public final void run() {
        final GroupBox box1 = new GroupBox();
        // communityResp and its baseInfo must be non-null, because they are read without checks.
        box1.displayName = communityResp.baseInfo.title;
        box1.createTime  = System.currentTimeMillis();
        box1.notDisturb =false;
        box1.top = top;
        // The pin time is the current millis when top is true and 0 otherwise. GroupBoxTopTask
        // follows the same rule when it toggles an existing box.
        if (top) {
            box1.topTime = System.currentTimeMillis();
        } else {
            box1.topTime = 0;
        }
        box1.icon = communityResp.baseInfo.logoUrl;
        box1.bizMemo = bizMemo;
        box1.itemId = communityResp.baseInfo.communityId;
        // The item type and the community id used as itemId form the key that
        // GroupBoxManager.getBox queries with, so the box saved here can be found again by the
        // other tasks.
        box1.itemType = "67";
        box1.unread = unread;
        box1.redPointStyle = "point";
        // The launch uri is a fixed scheme template with the community id substituted at %s.
        box1.uri = String.format("alipays://platformapi/startapp?appId=20000943&path=homepage&groupId=%s&sourceId=recommend_tab", communityResp.baseInfo.communityId);
        final List list1 = new ArrayList();
        list1.add(box1);
        this.manager.saveBoxes(list1);
        Intent intent1 = new Intent("GroupBoxActivity_notifyGroupMsg");
        // Unlike the other box tasks, which always send true, the refresh flag here comes from the
        // caller. GroupBoxTopTask passes false.
        intent1.putExtra("GroupBoxActivity_needRefresh", needRefresh);
        LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext()).sendBroadcast(intent1);
    }
}
