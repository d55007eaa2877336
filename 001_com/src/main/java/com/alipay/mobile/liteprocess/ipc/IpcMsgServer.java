package com.alipay.mobile.liteprocess.ipc;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The main process's end of the messages with the lite processes. A message names its business
 * (KEY_BIZ in its data) and goes to the request handler registered for it, with replyTo set to
 * the sending process's messenger, which reply() answers through.
 */
public class IpcMsgServer {
    static final String TAG = "IpcMsgServer";
    /** Key of the business name in a message's data. */
    static final String KEY_BIZ = "ipc_msg_biz";
    /** The lite processes' own business: their hello, and the main process's requests to them. */
    public static final String BIZ_LITE_PROCESS = "liteProcess";
    /** A lite process's first message, its pid in arg1. */
    static final int MSG_CLIENT_HELLO = 1;
    /** Asks the lite process running the app in the data's "appId" to end. */
    public static final int MSG_STOP_APP = 2;
    /** Asks the lite process to start the Intent in the data's "intent". */
    public static final int MSG_START_ACTIVITY = 3;

    private static final Map<String, Handler> reqBizHandlers = new ConcurrentHashMap<String, Handler>();
    /** The messengers of the lite processes that have said hello, with their pids. */
    private static final Map<Messenger, Integer> clients = new ConcurrentHashMap<Messenger, Integer>();
    private static Messenger messenger;

    public static void registerReqBizHandler(String biz, Handler handler) {
        reqBizHandlers.put(biz, handler);
    }

    public static void reply(Messenger client, String biz, Message msg) {
        msg.getData().putString(KEY_BIZ, biz);
        try {
            client.send(msg);
        } catch (RemoteException e) {
            LoggerFactory.getTraceLogger().error(TAG, "reply " + biz + " failed", e);
            clients.remove(client);
        }
    }

    /**
     * Sends a copy of the message to every lite process known here.
     */
    public static void sendToClients(String biz, Message msg) {
        for (Messenger client : new ArrayList<Messenger>(clients.keySet())) {
            reply(client, biz, Message.obtain(msg));
        }
        msg.recycle();
    }

    /** The messenger of the lite process with the pid; null when it has not said hello. */
    public static Messenger findClientByPid(int pid) {
        for (Map.Entry<Messenger, Integer> entry : clients.entrySet()) {
            if (entry.getValue() == pid) {
                return entry.getKey();
            }
        }
        return null;
    }

    static synchronized Messenger getMessenger() {
        if (messenger == null) {
            HandlerThread thread = new HandlerThread(TAG);
            thread.start();
            messenger = new Messenger(new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    dispatch(msg);
                }
            });
        }
        return messenger;
    }

    /**
     * A message with no handler for its business is logged and dropped.
     */
    static void dispatch(Message msg) {
        String biz = msg.getData().getString(KEY_BIZ);
        if (BIZ_LITE_PROCESS.equals(biz)) {
            if (msg.what == MSG_CLIENT_HELLO && msg.replyTo != null) {
                clients.put(msg.replyTo, msg.arg1);
            }
            return;
        }
        Handler handler = biz == null ? null : reqBizHandlers.get(biz);
        if (handler == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "no handler for " + biz);
            return;
        }
        // The message is recycled once handled here, so the handler gets a copy.
        handler.sendMessage(Message.obtain(msg));
    }
}
