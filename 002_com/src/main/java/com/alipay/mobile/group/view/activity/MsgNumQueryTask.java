package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.util.GroupUtil;

/**
 * Runs on the activity's executor: counts the unread community content and hands the count to the
 * header on the main thread.
 */
final class MsgNumQueryTask implements Runnable {
    final GroupBoxActivity activity;

    MsgNumQueryTask(GroupBoxActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        try {
            long msgNum = GroupUtil.getUnreadCount();
            activity.getMainHandler().post(new GroupBoxUpdateRunnable(this, msgNum));
        } catch (Throwable e) {
            LogCatLog.e("GroupBoxActivity.class", e);
        }
    }
}
