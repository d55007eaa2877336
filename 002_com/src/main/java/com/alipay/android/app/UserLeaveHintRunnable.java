/*
 * Runnable that asks the activity manager for the top task. When that task's top activity belongs
 * to a package other than the given activity's, it sends a user-leave broadcast that stays inside
 * this process.
 */
package com.alipay.android.app;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import java.util.List;

/**
 * 检查当前前台任务，若已离开本应用则发送用户离开的局部广播。
 */
final class UserLeaveHintRunnable implements Runnable {
    final AbsActivity   activity;

    UserLeaveHintRunnable(final AbsActivity activity) {
        this.activity = activity;
    }

    /**
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        final AbsActivity activity = this.activity;
        boolean dispatchMessage = false;
        final ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single most recent task is requested; an empty list leaves the flag false, so
        // nothing is sent.
        List<RunningTaskInfo> runningTasks = am.getRunningTasks(1);
        if (!runningTasks.isEmpty()) {
            ComponentName topActivity = runningTasks.get(0).topActivity;
            dispatchMessage = !topActivity.getPackageName().equals(activity.getPackageName());
        }

        if (dispatchMessage) {
            final Intent userLeaveIntent = new Intent("com.alipay.mobile.framework.USERLEAVEHINT");
            // Sent through LocalBroadcastManager, so only receivers registered in this process get
            // it.
            LocalBroadcastManager.getInstance(this.activity).sendBroadcast(userLeaveIntent);
        }
    }
}
