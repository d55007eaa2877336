/*
 * Checks the single most recent running task. When that task's top activity belongs to another
 * package, it clears the launcher activity's start-up flag. An empty task list leaves the flag
 * alone, and any error is only logged.
 */
package com.alipay.mobile.quinox;

import android.app.ActivityManager;

import com.alipay.mobile.quinox.log.Log;

import java.util.List;

class RemoveStartUpFlagRunnable implements Runnable {
    final LauncherActivity activity;

    RemoveStartUpFlagRunnable(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    public void run() {
        try {
            List<ActivityManager.RunningTaskInfo> localList = ((ActivityManager) LauncherApplication.getInstance().getSystemService("activity")).getRunningTasks(1);
            if (localList != null && !localList.isEmpty() && !localList.get(0).topActivity.getPackageName().equals(LauncherApplication.getInstance().getPackageName())) {
                this.activity.removeStartUpFlag();
                Log.i("LauncherActivity", "removeStartUpFlag working");
            }
        } catch (Throwable t) {
            Log.w("LauncherActivity", t);
        }
    }
}
