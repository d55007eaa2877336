package com.alipay.mobile.group.app;

import com.alipay.mobile.group.util.GroupUtil;

/**
 * The community entry was deleted from the friend tab: the next timer query drops the local boxes
 * (RemoveGroupBoxTask) and fetches the joined list again.
 */
final class GroupBoxResetTask implements Runnable {
    final GroupReceiver receiver;

    GroupBoxResetTask(GroupReceiver receiver) {
        this.receiver = receiver;
    }

    public final void run() {
        receiver.pendingRefresh = true;
        GroupUtil.clearCommunityTime();
    }
}
