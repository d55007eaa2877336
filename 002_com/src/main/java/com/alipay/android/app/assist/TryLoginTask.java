/*
 * Runs the login screen on a worker thread and stores whether it succeeded in the shared helper.
 * It then wakes the thread waiting on the login lock. If the login was already canceled but still
 * succeeds, a marker is added to the trace and the whole trace is submitted as an error statistic.
 */
package com.alipay.android.app.assist;

import com.alipay.android.app.statistic.StatisticManager;
import com.alipay.android.app.statistic.logfield.LogField;
import com.alipay.android.app.statistic.logfield.LogFieldError;
import com.alipay.android.app.ui.quickpay.util.DateUtil;
import com.alipay.android.app.util.LogUtils;

final class TryLoginTask implements Runnable {
    final int mode;

    final LoginStatusHelper statusHelper;

    TryLoginTask(LoginStatusHelper sh, int mode) {
        statusHelper = sh;
        this.mode = mode;
    }

    public final void run() {
        LogUtils.record(4, "", "LoginStatusHelper::tryLogin", "start call showActivityLogin");
        // Mode 0 selects showActivityLogin. Any other value, such as 1, selects the alternative
        // login flow.
        if (mode == 0) statusHelper.mLoginResult = statusHelper.showActivityLogin();
        else statusHelper.mLoginResult = statusHelper.showActivityLoginAlternative();
        // Login succeeded although it had already been canceled: report it.
        if (statusHelper.mLoginCanceled && statusHelper.mLoginResult) {
            // Adds a timestamped marker to the trace so the submitted error shows where this case
            // happened in the event sequence.
            statusHelper.mLoginTrace = statusHelper.mLoginTrace + "|LOGIN_SUCCESS_WHEN_CANCELED\uff1a" + DateUtil.currentTimeString();
            StatisticManager.submitFields(new LogField[] { new LogFieldError("ex", "LoginSuccessWhenCanceled", statusHelper.mLoginTrace) });
        }
        LogUtils.record(4, "", "LoginStatusHelper::tryLogin", (new StringBuilder()).append("after call showActivityLogin:").append(statusHelper.mLoginResult).toString());
        // Called only after mLoginResult is stored, so the woken waiter reads the final result.
        statusHelper.notifyLoginLock();
        LogUtils.record(4, "", "LoginStatusHelper::tryLogin", "after call notifyLoginLock");
    }
}
