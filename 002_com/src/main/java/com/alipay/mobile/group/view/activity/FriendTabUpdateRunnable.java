/*
 * Applies a switch change in the background. It always queues a GroupBoxTopTask with the community
 * info and the new state, and when the switch is turned on it also makes sure the friend tab entry
 * exists.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.proguard.community.GroupBoxManager;
import com.alipay.mobile.group.proguard.community.FriendTabUpdater;
import com.alipay.mobile.group.proguard.community.GroupBoxTopTask;
import com.alipay.mobile.group.util.GroupUtil;

final class FriendTabUpdateRunnable implements Runnable {
    final boolean isChecked;
    final CheckedChangeListener listener;

    FriendTabUpdateRunnable(final CheckedChangeListener checkedChangeListener,
            final boolean isChecked) {
        this.listener = checkedChangeListener;
        this.isChecked = isChecked;
    }

    public final void run() {
        final GroupBoxManager instance = GroupBoxManager.getInstance();
        // The task is queued on GroupBoxManager's own executor, so this runnable returns without
        // waiting for it.
        instance.getExecutor().execute(
                new GroupBoxTopTask(instance, this.listener.activity.communityInfo, this.isChecked));
        // Turning the switch off triggers only the task above; the friend tab entry is left as it
        // is.
        if (this.isChecked) {
            final FriendTabUpdater updater = FriendTabUpdater.getInstance();
            try {
                // Add the group entry to the friend tab only if it is not there yet
                if (updater.queryTab("67", "20000943group") == null) {
                    // A missing entry is added with a resource label, a null value, a zero count
                    // and the "point" badge style.
                    updater.updateTabBadge(GroupUtil.getResourceString(GroupStringIds.life_group_for_friendTab),
                            "20000943group", null, 0, "point");
                }
            } catch (Throwable e) {
                // Query or update failures are logged, so they do not end the runnable.
                LogCatLog.e("FriendTabUpdate.class", e);
            }
        }
    }
}
