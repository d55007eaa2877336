/*
 * Runs on its own thread. After a 300 ms pause it sets the shared login result to failed and
 * notifies the login lock so the waiting thread can continue.
 */
package com.alipay.android.app.assist;

import com.alipay.android.app.util.LogUtils;

final class PhoneCashierActivityResumeTask implements Runnable {
    final PhoneCashierActivityResumeNotifier notifier;

    PhoneCashierActivityResumeTask(PhoneCashierActivityResumeNotifier n) {
        notifier = n;
    }

    public final void run() {
        LogUtils.record(4, "", "LoginStatusHelper::getPhoneCashierActivityResumeCallback", "notifyCallback");
        try {
            // An interrupt only shortens the pause and is logged. Execution then continues to fail
            // the login.
            Thread.sleep(300L);
        } catch (InterruptedException e1) {
            LogUtils.printExceptionStackTrace(e1);
        }
        // Written before the notify so the released waiter reads false, not a stale value.
        notifier.statusHelper.mLoginResult = false;
        LogUtils.record(4, "", "LoginStatusHelper::getPhoneCashierActivityResumeCallback", "after set mLoginResult = false");
        notifier.statusHelper.notifyLoginLock();
        LogUtils.record(4, "", "LoginStatusHelper::getPhoneCashierActivityResumeCallback", "after notifyLoginLock");
    }
}
