package com.alipay.mobile.group.app;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.proguard.community.FriendTabUpdater;
import com.alipay.mobile.group.util.GroupUtil;

/**
 * The recommend list came back empty: with no unread community content either, the community
 * entry leaves the friend tab.
 */
final class UnreadCheckTask implements Runnable {
    final GroupReceiver receiver;

    UnreadCheckTask(GroupReceiver receiver) {
        this.receiver = receiver;
    }

    public final void run() {
        try {
            if (GroupUtil.getUnreadCount() <= 0) {
                FriendTabUpdater.getInstance().removeTab("20000943group");
            }
        } catch (Throwable e) {
            LogCatLog.e("GroupReceiver.class", e);
        }
    }
}
