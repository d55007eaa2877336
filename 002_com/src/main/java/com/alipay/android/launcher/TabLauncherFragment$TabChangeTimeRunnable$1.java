/*
 * Runs the delayed layout work with neither launch-time recording nor onLaunchFinish, because the
 * poor-device path already did both.
 */
package com.alipay.android.launcher;

class TabLauncherFragment$TabChangeTimeRunnable$1 implements Runnable {
    final TabLauncherFragment$TabChangeTimeRunnable runnable;

    TabLauncherFragment$TabChangeTimeRunnable$1(TabLauncherFragment$TabChangeTimeRunnable runnable) {
        this.runnable = runnable;
    }

    public void run() {
        this.runnable.doOnGlobalLayout(false, false);
    }
}
