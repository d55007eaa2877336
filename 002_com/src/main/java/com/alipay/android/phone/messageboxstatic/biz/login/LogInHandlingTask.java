/*
 * Runs after a login or a tab change to decide whether the message box still needs its first fetch
 * for the current user. It updates the shared currentUserId and dataChecked fields on
 * LogInBroadcastReceiver and moves the user's data through DataTransferManager. It then reads the
 * "10-1-12-rpc-success" flag from that user's preferences. If the flag is set, it records the
 * message check once and stops listening for tab changes; otherwise it schedules
 * RequestMessagesTask with the stored delay.
 */
package com.alipay.android.phone.messageboxstatic.biz.login;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.android.phone.messageboxstatic.biz.dao.ServiceDao;
import com.alipay.android.phone.messageboxstatic.biz.dbtransfer.DataTransferManager;
import com.alipay.mbxsgsg.monitor.FailedMsgRecorder;
import com.alipay.mbxsgsg.util.CurrentUserHolder;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;

/**
 * 登录事件处理任务
 */
final class LogInHandlingTask implements Runnable {

    final int delay;

    LogInHandlingTask(int delay) {
        this.delay = delay;
    }

    @Override
    public final void run() {
        String userId = CurrentUserHolder.getUserId();
        // With no user id there is nothing to fetch, and the shared fields are left as they were.
        if (TextUtils.isEmpty(userId)) {
            LogCatLog.i(LogInBroadcastReceiver.TAG, "user is empty after login");
            return;
        }
        // A new user must have its check redone; for example, switching from user A to user B
        // clears dataChecked even if A's check had already run.
        if (!TextUtils.equals(LogInBroadcastReceiver.currentUserId, userId)) {
            LogInBroadcastReceiver.dataChecked = false;
        }
        LogInBroadcastReceiver.currentUserId = userId;
        SharedPreferences preferences = DataTransferManager.getInstance().getPreferences(userId);
        DataTransferManager.getInstance().transferData(userId);
        boolean alreadyInit = preferences.getBoolean("10-1-12-rpc-success", false);
        LogCatUtil.info(LogInBroadcastReceiver.TAG, "handleLogInEvent: alreadyInit = " + alreadyInit);
        if (alreadyInit) { //消息拉取成功，已经取到过一次数据
            if (!LogInBroadcastReceiver.dataChecked) {
                // A count of zero or less is recorded with the two-argument form, and a positive
                // count with the extra true argument.
                if (ServiceDao.getDao().queryMessageInfoCount(userId) <= 0) {
                    FailedMsgRecorder.record(userId, "service_message");
                } else {
                    FailedMsgRecorder.record(userId, "service_message", true);
                }
                LogInBroadcastReceiver.dataChecked = true;
                LogCatUtil.info(LogInBroadcastReceiver.TAG, "check data lose success");
            }
            // The first fetch has already succeeded, so the tab-change retry path is no longer
            // needed.
            TabChangedReceiver.unregisterTabReceiver();
            LogCatUtil.info(LogInBroadcastReceiver.TAG, "handleLogInEvent: alreadyInit, don't need request");
        } else {    //还没得到过消息
            LogCatUtil.debug(LogInBroadcastReceiver.TAG, "handleLogInEvent: start thread");
            LogInBroadcastReceiver.requestMessages(userId, preferences, delay);    //获取消息之后会取消注册标签切换的监听器
        }
    }
}
