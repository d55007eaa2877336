package com.alipay.mobile.group.app;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.proguard.community.FriendTabUpdater;
import com.alipay.mobile.group.util.GroupUtil;

/**
 * The friend tab changed style: the new style shows the unread count as a number, the old one
 * only a point.
 */
final class FriendTabUpdateTask implements Runnable {
    final GroupReceiver receiver;
    final boolean useNewFriendTab;

    FriendTabUpdateTask(GroupReceiver receiver, boolean useNewFriendTab) {
        this.receiver = receiver;
        this.useNewFriendTab = useNewFriendTab;
    }

    public final void run() {
        try {
            FriendTabUpdater updater = FriendTabUpdater.getInstance();
            if (useNewFriendTab) {
                updater.refreshUnreadCount((int) GroupUtil.getUnreadCount(), 0);
            } else {
                updater.resetTabToPoint();
            }
        } catch (Throwable e) {
            LogCatLog.e("GroupReceiver.class", e);
        }
    }
}
