/*
 * Handler for the wall page that acts on two message codes. Code 0 moves one queued wall event
 * into the vertical list and schedules itself again after 500 ms while more remain, so events
 * appear one at a time. Code 2 adds the current member to the horizontal list and refreshes the
 * online-user label.
 */
package com.alipay.mobile.group.view.activity;

import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobilecommunity.common.service.rpc.model.RpcWallEvent;

final class GroupWallMessageHandler extends Handler {
    final GroupWallActivity activity;

    GroupWallMessageHandler(GroupWallActivity groupWallActivity) {
        this.activity = groupWallActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any code other than 0 and 2 is ignored.
        if (msg.what != 0) {
            if (msg.what == 2) {
                if (this.activity.communityMember != null) {
                    this.activity.horizontalAdapter.addMember(this.activity.communityMember);
                }
                // Up to 19 shown members, or a negative total, shows the adapter count; with 20 or
                // more members and a known total the server total is used, e.g. 25 members and
                // totalOnline 300 show 300.
                if (this.activity.horizontalAdapter.getCount() <= 19 || this.activity.totalOnline < 0) {
                    this.activity.onlineCount = this.activity.horizontalAdapter.getCount();
                } else {
                    this.activity.onlineCount = (int) this.activity.totalOnline;
                }
                this.activity.onlineUsersText.setText(String.format(this.activity.getResources().getString(GroupStringIds.online_users), new Object[]{GroupUtil.formatOnlineUsers(this.activity.onlineCount)}));
            }
        } else {
            try {
                // A null or empty queue does nothing, which ends the chain of delayed messages.
                if (!(this.activity.pendingEvents == null || this.activity.pendingEvents.peek() == null)) {
                    RpcWallEvent rpcWallEvent = (RpcWallEvent) this.activity.pendingEvents.poll();
                    // If either list view part is missing, the polled event is not shown and no
                    // follow-up message is sent.
                    if (!(this.activity.verticalListView == null || this.activity.verticalAdapter == null)) {
                        LogCatUtil.debug("GroupWallActivity", "refresh RpcWallEvent = " + rpcWallEvent);
                        this.activity.verticalAdapter.addEvent(rpcWallEvent);
                        this.activity.verticalListView.smoothScrollToPosition(this.activity.verticalListView.getLastVisiblePosition() + 1);
                        if (this.activity.pendingEvents.size() > 0) {
                            sendEmptyMessageDelayed(0, 500);
                        }
                    }
                }
            } catch (Throwable e) {
                LogCatUtil.error("GroupWallActivity", e);
            }
        }
    }
}
