/*
 * Receives long-link sync callbacks and hands each incoming message to MsgRecv on an ordered
 * executor from the framework's TaskScheduleService, so the work runs off the callback thread.
 * Commands are only logged. The executor is acquired in the constructor, and acquired again on a
 * message if it is still null at that point.
 */
package com.alipay.mobile.chatsdk.broadcastrecv;

import com.alipay.mobile.chatsdk.msg.MsgRecv;
import com.alipay.mobile.chatsdk.util.LogUtilChat;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

/**
 * 长连通知
 *
 */
public class ChatSyncCallbackImpl implements ISyncCallback {
    final static String LOGTAG = "chatsdk_"
            + ChatSyncCallbackImpl.class.getSimpleName();
    /**
     * Running total of messages handed to MsgRecv, used only in the log line; it is incremented
     * inside the submitted task, not on the callback thread.
     */
    int count = 0;
    private OrderedExecutor orderedExecutor;

    public ChatSyncCallbackImpl() {
        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication
                .getInstance()
                .getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName());
        orderedExecutor = taskScheduleService.acquireOrderedExecutor();
    }

    @Override
    public void onReceiveCommand(SyncCommand command) {
        LogUtilChat.w(LOGTAG, "onReceiveCommand: [ ChatSyncCallbackImpl ]");
    }

    @Override
    public void onReceiveMessage(SyncMessage message) {
        LogUtilChat.d(LOGTAG, "onReceiveMessage:  [ ChatSyncCallbackImpl ]" +
                " [ syncMessage=" + message + " ]");
        // Repeats the constructor's lookup while the executor is still null, so that a message
        // never meets a null executor at submit.
        if (orderedExecutor == null) {
            TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication
                    .getInstance()
                    .getMicroApplicationContext()
                    .findServiceByInterface(TaskScheduleService.class.getName());
            orderedExecutor = taskScheduleService.acquireOrderedExecutor();
        }
        // The anonymous Runnable can only capture a final local, so the parameter is copied into
        // one here.
        final SyncMessage msg = message;
        // Every message is submitted under the same fixed key, so all of them share a single key
        // on the ordered executor.
        orderedExecutor.submit("public_platform_Receive", new Runnable() {
            @Override
            public void run() {
                count++;
                LogUtilChat.i(LOGTAG, "onReceiveMessage, sync Message count: whole " + count);
                MsgRecv.getInstance().recvChatMsgFromServer(msg);
            }
        });

    }
}
