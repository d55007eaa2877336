/*
 * Runs the delayed layout work with onLaunchFinish but without launch-time recording, which
 * onGlobalLayout already did.
 */
package com.alipay.android.launcher;

class TabLauncherFragment$TabChangeTimeRunnable$2 implements Runnable {
    final TabLauncherFragment$TabChangeTimeRunnable runnable;

    TabLauncherFragment$TabChangeTimeRunnable$2(TabLauncherFragment$TabChangeTimeRunnable runnable) {
        this.runnable = runnable;
    }

    public void run() {
        this.runnable.doOnGlobalLayout(false, true);
    }
}
