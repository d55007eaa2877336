/*
 * Runs on its own thread. After waiting 300 ms it marks the helper's login result as failed and
 * releases the login lock.
 */
package com.alipay.android.app.assist;

import com.alipay.android.app.util.LogUtils;

final class ActivityUserLeaveHintTask implements Runnable {
    final ActivityUserLeaveHintNotifier notifier;

    ActivityUserLeaveHintTask(ActivityUserLeaveHintNotifier n) {
        notifier = n;
    }

    public final void run() {
        LogUtils.record(4, "", "LoginStatusHelper::getActivityUserLeaveHintCallback", "notifyCallback");
        try {
            // An interrupt cuts the wait short and is only logged. Failing the login still goes
            // ahead.
            Thread.sleep(300L);
        } catch (InterruptedException e) {
            LogUtils.printExceptionStackTrace(e);
        }
        // Assigned before the lock is notified, so the waiting thread sees the failed result.
        notifier.statusHelper.mLoginResult = false;
        LogUtils.record(4, "", "LoginStatusHelper::getActivityUserLeaveHintCallback", "after set mLoginResult = false");
        notifier.statusHelper.notifyLoginLock();
        LogUtils.record(4, "", "LoginStatusHelper::getActivityUserLeaveHintCallback", "after notifyLoginLock");
    }
}
