/*
 * Fetches the current user's message box records over RPC and feeds them into MessageSyncHandler.
 * The task proceeds only while the user it was created for is still current and the response names
 * that same user. On success it sorts the records by creation time and converts them to
 * MessageRecord objects. It then records the service message as received, sets the
 * "10-1-12-rpc-success" flag so later logins skip the fetch, and unregisters the tab-change
 * listener. On an unsuccessful response or any throwable, it registers that listener so that
 * switching tabs retries the login handling.
 */
package com.alipay.android.phone.messageboxstatic.biz.login;

import android.content.SharedPreferences;

import com.alipay.android.phone.messageboxstatic.biz.sync.MessageRecord;
import com.alipay.android.phone.messageboxstatic.biz.sync.MessageSyncHandler;
import com.alipay.gotone.biz.service.rpc.facade.MsgBoxRpcService;
import com.alipay.gotone.biz.service.rpc.response.MsgBoxQueryResult;
import com.alipay.mbxsgsg.config.ParserFactory;
import com.alipay.mbxsgsg.monitor.FailedMsgRecorder;
import com.alipay.mbxsgsg.util.CurrentUserHolder;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 拉取消息任务
 */
final class RequestMessagesTask implements Runnable {

    final String userId;
    final SharedPreferences preferences;

    RequestMessagesTask(String userId, SharedPreferences preferences) {
        this.userId = userId;
        this.preferences = preferences;
    }

    @Override
    public final void run() {
        LogCatUtil.debug(LogInBroadcastReceiver.TAG, "handleLogInEvent: execute thread");
        try {
            String curUserId = CurrentUserHolder.getUserId();
            // The task may run after a delay during which the logged-in user can change; a task
            // for user A that starts after B has logged in returns without any RPC or listener
            // change.
            if (!StringUtils.equals(userId, curUserId)) { //校验一下当前userId是否与拉消息时的userId一致
                LogCatUtil.debug(LogInBroadcastReceiver.TAG, "handleLogInEvent: current userId=" + CurrentUserHolder.getUserId() + "; request userId=" + userId);
                return;
            }

            MsgBoxRpcService rpcService = (MsgBoxRpcService) MicroServiceUtil.getBgRpcProxy(MsgBoxRpcService.class);
            final MsgBoxQueryResult result = rpcService.getMsgRecord();

            // An empty record list still counts as success; only a null result, a false success
            // flag or a null list goes to the retry branch.
            if (result != null && result.success && result.msgBoxRecords != null) { //拉取消息成功
                if (!StringUtils.equals(result.userId, userId)) {
                    LogCatUtil.warn(LogInBroadcastReceiver.TAG, "requestMessages: response userId no equals request userId");
                    return;
                }
                LogCatUtil.info(LogInBroadcastReceiver.TAG, "requestMessages: rpc response record size=" + result.msgBoxRecords.size());
                // Sorting in place puts older records first, by gmtCreate, before they reach the
                // sync handler.
                Collections.sort(result.msgBoxRecords, LogInBroadcastReceiver.recordComparator);
                Map supportMap = ParserFactory.createParserMap();
                List records = MessageRecord.fromRecords(result.msgBoxRecords);
                MessageSyncHandler.getInstance().handleReceiveMessages(records, userId, supportMap);
                FailedMsgRecorder.record(userId, "service_message", true);
                // apply writes the flag asynchronously, and LogInHandlingTask reads this flag to
                // skip future fetches.
                preferences.edit().putBoolean("10-1-12-rpc-success", true).apply();
                TabChangedReceiver.unregisterTabReceiver();
            } else {    //拉取消息失败
                TabChangedReceiver.registerTabReceiver();
                LogCatUtil.warn(LogInBroadcastReceiver.TAG, "requestMessages: request failed!");
            }
        } catch (Throwable e) {
            TabChangedReceiver.registerTabReceiver();
            LogCatUtil.error(LogInBroadcastReceiver.TAG, e);
        }
    }
}
