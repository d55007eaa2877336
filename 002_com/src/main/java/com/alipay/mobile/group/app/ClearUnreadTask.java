package com.alipay.mobile.group.app;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.proguard.community.FriendTabUpdater;

/**
 * The H5 recommend page was opened: the community entry's red point is cleared.
 */
final class ClearUnreadTask implements Runnable {
    final GroupReceiver receiver;

    ClearUnreadTask(GroupReceiver receiver) {
        this.receiver = receiver;
    }

    public final void run() {
        try {
            FriendTabUpdater.getInstance().clearUnread("20000943group");
        } catch (Throwable e) {
            LogCatLog.e("GroupReceiver.class", e);
        }
    }
}
