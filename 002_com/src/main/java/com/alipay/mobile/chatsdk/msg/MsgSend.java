package com.alipay.mobile.chatsdk.msg;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.model.TunnelMessageUp;
import com.alipay.mobile.chatsdk.util.LogUtilChat;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Sends chat messages up the sync tunnel. Each message gets a task that sends it at once and
 * again every RESEND_INTERVAL seconds until the server's answer cancels it (cancelSendMsg) or
 * TRY_TIMES sends are used up, when the task marks the message failed.
 */
public class MsgSend {
    static final String LOGTAG = LogUtilChat.PRETAG + "MsgSend";

    private static final int TRY_TIMES = 3;
    private static final long RESEND_INTERVAL = 10L;

    private static MsgSend instance;

    /** Tunnel message id -> its pending send task. */
    private static final ConcurrentHashMap<String, ScheduledFuture<?>> sendingTasks = new ConcurrentHashMap<String, ScheduledFuture<?>>();

    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    private MsgSend() {
    }

    public static synchronized MsgSend getInstance() {
        if (instance == null) {
            instance = new MsgSend();
        }
        return instance;
    }

    /** True when no message waits for its answer. */
    public static boolean isTaskEmpty() {
        return sendingTasks.isEmpty();
    }

    public void sendMsg(ChatMessage msg) {
        TunnelMessageUp tunnelMsg = new TunnelMessageUp();
        tunnelMsg.appId = msg.appId;
        tunnelMsg.mId = MsgHelper.makeTunnelmId(msg);
        tunnelMsg.toId = msg.toId;
        tunnelMsg.pl = JSON.toJSONString(msg);
        LogUtilChat.d(LOGTAG, "sendMsg:[ " + tunnelMsg + " ]");
        ScheduledFuture<?> future = scheduler.scheduleWithFixedDelay(new MsgSend$MsgSendTask(this, tunnelMsg, TRY_TIMES),
                0L, RESEND_INTERVAL, TimeUnit.SECONDS);
        ScheduledFuture<?> old = sendingTasks.put(tunnelMsg.mId, future);
        if (old != null) {
            old.cancel(false);
        }
    }

    /** The message was answered or gave up: no more resends. */
    public void cancelSendMsg(String tunnelmId) {
        if (tunnelmId == null) {
            return;
        }
        ScheduledFuture<?> future = sendingTasks.remove(tunnelmId);
        if (future != null) {
            future.cancel(false);
        }
    }

    /** On logout or a new login every pending send stops. */
    public void cancelAllSendingMsg() {
        for (String tunnelmId : sendingTasks.keySet()) {
            cancelSendMsg(tunnelmId);
        }
    }
}
