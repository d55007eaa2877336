/*
 * Runs on its own thread. After a short pause it marks the shared helper's login as failed and
 * wakes whoever is waiting on the login lock.
 */
package com.alipay.android.app.assist;

import com.alipay.android.app.util.LogUtils;

final class ActivityAllStoppedTask implements Runnable {
    final ActivityAllStoppedNotifier notifier;

    ActivityAllStoppedTask(ActivityAllStoppedNotifier poll) {
        notifier = poll;
    }

    public final void run() {
        LogUtils.record(4, "", "LoginStatusHelper::getActivityAllStoppedCallback", "ActivityAllStoppedCallback start");
        try {
            // Pauses for 300 ms. An interrupt only ends the pause early and is logged, and the
            // login is still failed.
            Thread.sleep(300L);
        } catch (InterruptedException e) {
            LogUtils.printExceptionStackTrace(e);
        }
        LogUtils.record(4, "", "LoginStatusHelper::getActivityAllStoppedCallback", "after Thread.sleep(500)");
        // Set before notifyLoginLock so that the woken waiter reads false.
        notifier.statusHelper.mLoginResult = false;
        LogUtils.record(4, "", "LoginStatusHelper::getActivityAllStoppedCallback", "after set mLoginResult = false");
        notifier.statusHelper.notifyLoginLock();
        LogUtils.record(4, "", "LoginStatusHelper::getActivityAllStoppedCallback", "after notifyLoginLock");
    }
}
