/*
 * Long-link sync callback for gray traffic. Each received command or message is queued on a NORMAL
 * pool so the callback returns at once. The work is handed to the GrayReceive singleton, which
 * acknowledges it and, for messages, parses and stores the payload.
 */
package com.alipay.mobile.publicplatform.gray;

import com.alipay.mobile.chatsdk.util.LogUtilChat;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.concurrent.ThreadPoolExecutor;

public class GraySyncCallbackImpl implements ISyncCallback {
    private static final String TAG = "chatSDK_GraySyncCallbackImpl";
    private ThreadPoolExecutor executor;

    /**
     * The pool is acquired on first use and reused; each instance of this class holds its own
     * reference.
     */
    private ThreadPoolExecutor getExecutor() {
        if (executor != null) {
            return executor;
        }
        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName());
        executor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
        return executor;
    }

    /**
     * Commands are only logged and acknowledged; no payload is read from them.
     */
    public void onReceiveCommand(final SyncCommand syncCommand) {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                LogUtilChat.d(TAG, "onReceiveCommand: " + " [ GraySyncCallbackImpl ] [ syncCommand=" + syncCommand + " ]");
                GrayReceive.getInstance().processSyncCmd(syncCommand);
            }
        });
    }

    /**
     * Message parsing and the preference write both happen on the pool thread, off the sync
     * callback thread.
     */
    public void onReceiveMessage(final SyncMessage syncMessage) {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                LogUtilChat.d(TAG, "onReceiveMessage: " + " [ GraySyncCallbackImpl ] [ syncMessage=" + syncMessage + " ]");
                GrayReceive.getInstance().processSyncMsg(syncMessage);
            }
        });
    }
}
