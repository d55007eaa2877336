/*
 * Receives callbacks from the long-link sync channel and passes each one to a pooled executor
 * instead of working inline. Messages go to the TMLifeSyncManager singleton's handleSyncMessage,
 * and commands are only logged. The executor is fetched from TaskScheduleService on first use and
 * cached in a field for later callbacks.
 */
package com.alipay.mobile.publicplatform.tmlife;

import com.alipay.mobile.chatsdk.util.LogUtilChat;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.concurrent.ThreadPoolExecutor;

public class TMLifeMsgSyncCallbackImpl implements ISyncCallback {
    private static final String TAG = "chatSDK_TMLifeMsgSyncCallbackImpl";
    private ThreadPoolExecutor executor = null;

    /**
     * Asks TaskScheduleService for a NORMAL executor only while the field is null; every later
     * call returns that cached instance.
     */
    private ThreadPoolExecutor getExecutor() {
        if (this.executor == null) {
            this.executor = ((TaskScheduleService) MicroServiceUtil.getServiceByInterface(TaskScheduleService.class)).acquireExecutor(ScheduleType.NORMAL);
        }
        return this.executor;
    }

    /**
     * Both the log line and handleSyncMessage run inside the submitted task, not on the thread
     * that delivered the message.
     */
    public void onReceiveMessage(final SyncMessage syncMessage) {
        getExecutor().execute(new Runnable() {
            public void run() {
                LogUtilChat.d(TMLifeMsgSyncCallbackImpl.TAG, "onReceiveMessage:  [ TMLifeMsgSyncCallbackImpl ] [ syncMessage=" + syncMessage + " ]");
                TMLifeSyncManager.getInstance().handleSyncMessage(syncMessage);
            }
        });
    }

    /**
     * The command is logged on the executor, and nothing else is done with it.
     */
    public void onReceiveCommand(final SyncCommand syncCommand) {
        getExecutor().execute(new Runnable() {
            public void run() {
                LogUtilChat.d(TMLifeMsgSyncCallbackImpl.TAG, "onReceiveCommand:  [ TMLifeMsgSyncCallbackImpl ] [ syncCommand=" + syncCommand + " ]");
            }
        });
    }
}
