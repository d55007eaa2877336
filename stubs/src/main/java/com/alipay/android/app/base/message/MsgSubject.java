/*
 * Stand-in for the pay engine's message bus (the engine's core is not rebuilt): it keeps one
 * handler for each message type and hands a message to it at once, on the caller's thread (a
 * message sent with a delay: after it, on the main thread):
 * distributeMessage and sendMessage by the message's type, notifyMessage by its target. Made
 * first, it registers the engine's handlers as the engine would: the UI handler for type 10, the
 * logic handler for 11 (requests of a trade) and 13 (the source's replies), the source handler for
 * 12. A message of a type with no handler (14, 16: the engine's other handlers) and every
 * published message (publish) reach no handler; they are only logged.
 */
package com.alipay.android.app.base.message;

import android.os.Handler;
import android.os.Looper;

import com.alipay.android.app.logic.LogicMessageHandlerAdapter;
import com.alipay.android.app.source.SourceMessageHandlerAdapter;
import com.alipay.android.app.ui.UiMessageHandlerAdapter;
import com.alipay.android.app.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class MsgSubject {
    private static MsgSubject instance;

    private final Map<Integer, IMessageHandlerAdapter> handlers = new HashMap<Integer, IMessageHandlerAdapter>();

    public static synchronized MsgSubject getInstance() {
        if (instance == null) {
            instance = new MsgSubject();
            LogicMessageHandlerAdapter logic = new LogicMessageHandlerAdapter();
            instance.registerHandler(10, new UiMessageHandlerAdapter());
            instance.registerHandler(11, logic);
            instance.registerHandler(12, new SourceMessageHandlerAdapter());
            instance.registerHandler(13, logic);
        }
        return instance;
    }

    /** The handler that takes the messages of the type (a message's type, or its target). */
    public synchronized void registerHandler(int type, IMessageHandlerAdapter handler) {
        handlers.put(type, handler);
    }

    /** No engine handler is here to take the message. */
    public void publish(MspMessage msg) {
        LogUtils.record(4, "MsgSubject", "no handler for message what=" + msg.what + ",type=" + msg.type + ",bizId=" + msg.bizId);
    }

    public void distributeMessage(MspMessage msg) {
        deliver(msg.type, msg);
    }

    public void sendMessage(MspMessage msg) {
        deliver(msg.type, msg);
    }

    /** Sends the message after delay milliseconds, on the main thread. */
    public void sendMessage(final MspMessage msg, int delay) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                sendMessage(msg);
            }
        }, delay);
    }

    public void notifyMessage(MspMessage msg) {
        deliver(msg.target, msg);
    }

    /** Each handler implements one of the two: the other does nothing. */
    private void deliver(int type, MspMessage msg) {
        IMessageHandlerAdapter handler;
        synchronized (this) {
            handler = handlers.get(type);
        }
        if (handler == null) {
            LogUtils.record(4, "MsgSubject", "no handler for message type " + type + ",what=" + msg.what + ",msgWhat=" + msg.msgWhat + ",tid=" + msg.tid);
            return;
        }
        handler.handleMessage(msg);
        handler.execute(msg);
    }
}
