/*
 * Callback given to the welcome hider when the welcome screen hasn't finished at tab layout time;
 * when invoked it logs startup performance, but only while the shared startup flag is still set.
 */
package com.alipay.android.launcher;

import android.content.SharedPreferences;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.quinox.splash.StartupConstants;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;

class TabLauncherFragment$TabChangeTimeRunnable$4 implements TabLauncherFragment$StartupTimeCallback {
    final TabLauncherFragment$TabChangeTimeRunnable runnable;

    TabLauncherFragment$TabChangeTimeRunnable$4(TabLauncherFragment$TabChangeTimeRunnable runnable) {
        this.runnable = runnable;
    }

    public void recordStartupTime() {
        SharedPreferences performancePreferences = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(LauncherApplicationAgent.getInstance().getApplicationContext());
        // The flag is cleared before logging, and recordLaunchTime checks and clears the same
        // flag, so between the two paths the record is written at most once.
        if (StartupConstants.mStartupFlag) {
            StartupConstants.mStartupFlag = false;
            StartupPerformanceHelper.logStartupPerformance(LauncherApplicationAgent.getInstance().getApplicationContext(), performancePreferences, this.runnable.tabFragment);
        }
    }
}
