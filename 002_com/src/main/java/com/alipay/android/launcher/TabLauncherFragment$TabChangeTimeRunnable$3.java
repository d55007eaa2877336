/*
 * Starts the launcher service; doOnGlobalLayout schedules this five seconds out under the task
 * name initLSAfterTab, on the fragment's first pass.
 */
package com.alipay.android.launcher;

import com.alipay.android.launcher.service.LauncherService;

class TabLauncherFragment$TabChangeTimeRunnable$3 implements Runnable {
    final TabLauncherFragment$TabChangeTimeRunnable runnable;

    TabLauncherFragment$TabChangeTimeRunnable$3(TabLauncherFragment$TabChangeTimeRunnable runnable) {
        this.runnable = runnable;
    }

    public void run() {
        LauncherService.startLauncherService();
    }
}
