/*
 * Maps a notify setting value to a boolean and queues a GroupBoxNotDisturbTask for the activity's
 * community on GroupBoxManager's executor.
 */
package com.alipay.mobile.group.view.activity;

import android.text.TextUtils;

import com.alipay.mobile.group.proguard.community.GroupBoxManager;
import com.alipay.mobile.group.proguard.community.GroupBoxNotDisturbTask;

final class NotifySettingRunnable implements Runnable {
    final String value;
    final GroupSettingActivity activity;

    NotifySettingRunnable(final GroupSettingActivity activity, final String value) {
        this.activity = activity;
        this.value = value;
    }

    public final void run() {
        final GroupBoxManager instance = GroupBoxManager.getInstance();
        final String id = this.activity.communityId;
        // Only the exact string "1" gives true; "0", null or any other value gives false.
        final boolean b = "1".equals(this.value);
        // An empty or null communityId skips the task entirely.
        if (!TextUtils.isEmpty(id)) {
            instance.getExecutor().execute(new GroupBoxNotDisturbTask(instance, id, b));
        }
    }
}
