/*
 * A Runnable that calls bootfinish on the given launcher activity when run.
 */
package com.alipay.mobile.quinox;

class BootFinishRunnable implements Runnable {
    final LauncherActivity activity;

    BootFinishRunnable(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    public void run() {
        this.activity.bootfinish();
    }
}
