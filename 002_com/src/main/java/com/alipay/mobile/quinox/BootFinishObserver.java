/*
 * An Observer whose update ignores both the Observable and the data, and posts
 * BootFinishNotifyRunnable to the activity's UI thread.
 */
package com.alipay.mobile.quinox;

import java.util.Observable;
import java.util.Observer;

class BootFinishObserver implements Observer {
    final LauncherActivity activity;

    BootFinishObserver(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    public void update(Observable observable, Object data) {
        this.activity.runOnUiThread(new BootFinishNotifyRunnable(this));
    }
}
