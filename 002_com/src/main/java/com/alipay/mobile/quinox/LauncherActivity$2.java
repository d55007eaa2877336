package com.alipay.mobile.quinox;

class LauncherActivity$2 implements Runnable {
    final LauncherActivity activity;

    LauncherActivity$2(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    /**
     * Calls bootfinish directly, without checking the window-focus or boot-finish flags.
     */
    public void run() {
        this.activity.bootfinish();
    }
}
