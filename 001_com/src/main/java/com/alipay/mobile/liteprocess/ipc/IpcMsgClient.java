package com.alipay.mobile.liteprocess.ipc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.liteprocess.LiteProcessApi;
import com.alipay.mobile.liteprocess.LiteProcessClientManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A lite process's end of the messages with the main process (see IpcMsgServer): send() names the
 * business, and the answers go to the response handler registered for it. Messages sent before
 * the link is up wait and go once it is.
 */
public class IpcMsgClient {
    static final String TAG = "IpcMsgClient";

    private static final Map<String, Handler> rspBizHandlers = new ConcurrentHashMap<String, Handler>();
    private static final List<Message> pending = new ArrayList<Message>();
    private static Messenger serverMessenger;
    private static Messenger clientMessenger;

    /**
     * Starts the link with the main process.
     */
    public static void prepare() {
        getClientMessenger();
        IpcCallClient.bind();
    }

    public static void send(String biz, Message msg) {
        msg.getData().putString(IpcMsgServer.KEY_BIZ, biz);
        msg.replyTo = getClientMessenger();
        Messenger server;
        synchronized (pending) {
            server = serverMessenger;
            if (server == null) {
                pending.add(msg);
            }
        }
        if (server == null) {
            IpcCallClient.bind();
            return;
        }
        try {
            server.send(msg);
        } catch (RemoteException e) {
            LoggerFactory.getTraceLogger().error(TAG, "send " + biz + " failed", e);
        }
    }

    public static void registerRspBizHandler(String biz, Handler handler) {
        rspBizHandlers.put(biz, handler);
    }

    public static void unregisterRspBizHandler(String biz) {
        rspBizHandlers.remove(biz);
    }

    static synchronized Messenger getClientMessenger() {
        if (clientMessenger == null) {
            HandlerThread thread = new HandlerThread(TAG);
            thread.start();
            clientMessenger = new Messenger(new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    dispatch(msg);
                }
            });
        }
        return clientMessenger;
    }

    /**
     * Asks the main process for its messenger, says hello (so the main process knows this one)
     * and sends what waited.
     */
    static void onServerConnected(IBinder service) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        Messenger server;
        try {
            data.writeInterfaceToken(IpcCallServer.DESCRIPTOR);
            service.transact(IpcCallServer.TRANSACTION_GET_MESSENGER, data, reply, 0);
            reply.readException();
            server = new Messenger(reply.readStrongBinder());
        } catch (RemoteException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            return;
        } finally {
            data.recycle();
            reply.recycle();
        }
        List<Message> waiting;
        synchronized (pending) {
            serverMessenger = server;
            waiting = new ArrayList<Message>(pending);
            pending.clear();
        }
        Message hello = Message.obtain();
        hello.what = IpcMsgServer.MSG_CLIENT_HELLO;
        hello.arg1 = android.os.Process.myPid();
        send(IpcMsgServer.BIZ_LITE_PROCESS, hello);
        for (Message msg : waiting) {
            try {
                server.send(msg);
            } catch (RemoteException e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
            }
        }
    }

    static void onServerDisconnected() {
        synchronized (pending) {
            serverMessenger = null;
        }
    }

    /**
     * An answer with no handler for its business is logged and dropped.
     */
    static void dispatch(Message msg) {
        Bundle data = msg.getData();
        String biz = data.getString(IpcMsgServer.KEY_BIZ);
        if (IpcMsgServer.BIZ_LITE_PROCESS.equals(biz)) {
            if (msg.what == IpcMsgServer.MSG_STOP_APP
                    && TextUtils.equals(data.getString("appId"), LiteProcessApi.getStartAppId())) {
                LiteProcessApi.stopSelfInClient();
            } else if (msg.what == IpcMsgServer.MSG_START_ACTIVITY) {
                data.setClassLoader(Intent.class.getClassLoader());
                LiteProcessClientManager.startActivity((Intent) data.getParcelable("intent"));
            }
            return;
        }
        Handler handler = biz == null ? null : rspBizHandlers.get(biz);
        if (handler == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "no handler for " + biz);
            return;
        }
        handler.sendMessage(Message.obtain(msg));
    }
}
