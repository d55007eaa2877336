package com.alipay.mobile.group.app;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.proguard.community.FriendTabUpdater;
import com.alipay.mobile.group.util.GroupUtil;

/**
 * Counts the unread community content, shows it on the friend tab's box and tells an open box page.
 */
final class GroupBoxRefreshTask implements Runnable {
    final GroupReceiver receiver;

    GroupBoxRefreshTask(GroupReceiver receiver) {
        this.receiver = receiver;
    }

    public final void run() {
        try {
            long unread = GroupUtil.getUnreadCount();
            FriendTabUpdater.getInstance().refreshUnreadCount((int) unread, System.currentTimeMillis());
            GroupReceiver.sendBroadcastToBoxActivity((int) unread);
        } catch (Throwable e) {
            LogCatLog.e("GroupReceiver.class", e);
        }
    }
}
