/*
 * Turns the all-stopped callback into a new background thread running ActivityAllStoppedTask, so
 * the caller returns at once.
 */
package com.alipay.android.app.assist;

final class ActivityAllStoppedNotifier implements LoginStatusHelper.ActivityAllStoppedCallback {
    final LoginStatusHelper statusHelper;

    ActivityAllStoppedNotifier(LoginStatusHelper sh) {
        statusHelper = sh;
    }

    public final void notifyActivityAllStopped() {
        (new Thread(new ActivityAllStoppedTask(this))).start();
    }

}
