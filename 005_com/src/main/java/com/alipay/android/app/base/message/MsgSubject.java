package com.alipay.android.app.base.message;

import android.os.Handler;
import android.os.Looper;

import com.alipay.android.app.base.trade.TradeManager;
import com.alipay.android.app.logic.LogicMessageHandlerAdapter;
import com.alipay.android.app.source.SourceMessageHandlerAdapter;
import com.alipay.android.app.ui.UiMessageHandlerAdapter;
import com.alipay.android.app.util.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The message bus of the cashier: one handler for each message type (the UI handler for 10, the
 * logic handler for 11 and 13, the source handler for 12, the trade table for a trade's end, 14). distributeMessage and sendMessage hand a
 * message to the handler of its type on the caller's thread, notifyMessage to the handler of its
 * target; publish hands it on on the bus's own thread, and a failure there goes to the UI handler
 * as 1014. A type with no handler here (15, 16) is only logged.
 */
public class MsgSubject {
    private static MsgSubject instance;

    private final Map<Integer, IMessageHandlerAdapter> handlers = new HashMap<Integer, IMessageHandlerAdapter>();

    private final ExecutorService publisher = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "MsgSubject");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static synchronized MsgSubject getInstance() {
        if (instance == null) {
            instance = new MsgSubject();
            LogicMessageHandlerAdapter logic = new LogicMessageHandlerAdapter();
            instance.registerHandler(10, new UiMessageHandlerAdapter());
            instance.registerHandler(11, logic);
            instance.registerHandler(12, new SourceMessageHandlerAdapter());
            instance.registerHandler(13, logic);
            instance.registerHandler(14, new IMessageHandlerAdapter() {
                @Override
                public void handleMessage(MspMessage msg) {
                    // The logic handler hands a trade's end (1006, 1015, 2006, 2007) on as type 14; the UI
                    // handler's 1004 payload also comes here, ahead of its 1006, and ends nothing.
                    if (msg.what == 1006 || msg.what == 1015 || msg.what == 2006 || msg.what == 2007) {
                        TradeManager.getInstance().endTrade(msg.bizId, msg.obj instanceof String ? (String) msg.obj : null);
                    }
                }
            });
        }
        return instance;
    }

    private synchronized void registerHandler(int type, IMessageHandlerAdapter handler) {
        handlers.put(type, handler);
    }

    /** A published message's string arguments are its payload when it has no other. */
    public void publish(final MspMessage msg) {
        if (msg.obj == null && msg.params != null) {
            msg.obj = msg.params;
        }
        publisher.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    deliver(msg, false);
                } catch (Throwable e) {
                    LogUtils.printException(e);
                    if (msg.type != 10) {
                        MspMessage error = new MspMessage();
                        error.tid = msg.bizId != 0 ? msg.bizId : msg.tid;
                        error.target = 10;
                        error.msgWhat = 1014;
                        error.msgData = e;
                        notifyMessage(error);
                    }
                }
            }
        });
    }

    public void distributeMessage(MspMessage msg) {
        deliver(msg, false);
    }

    public void sendMessage(MspMessage msg) {
        deliver(msg, false);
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
        deliver(msg, true);
    }

    /**
     * The names the message was sent by (target, msgWhat, msgData, or type, what, obj) are copied to
     * the other set, and the trade is the one of the two ids that is set. Each handler implements
     * one of handleMessage and execute: the other does nothing.
     */
    private void deliver(MspMessage msg, boolean byTarget) {
        if (byTarget) {
            msg.type = msg.target;
            if (msg.msgWhat != 0) {
                msg.what = msg.msgWhat;
            }
            if (msg.msgData != null) {
                msg.obj = msg.msgData;
            }
        } else {
            msg.target = msg.type;
            if (msg.what != 0) {
                msg.msgWhat = msg.what;
            }
            if (msg.obj != null) {
                msg.msgData = msg.obj;
            }
        }
        if (msg.tid == 0) {
            msg.tid = msg.bizId;
        } else if (msg.bizId == 0) {
            msg.bizId = msg.tid;
        }
        IMessageHandlerAdapter handler;
        synchronized (this) {
            handler = handlers.get(msg.type);
        }
        if (handler == null) {
            LogUtils.record(4, "MsgSubject", "no handler for message type " + msg.type + ",what=" + msg.what + ",tid=" + msg.tid);
            return;
        }
        handler.handleMessage(msg);
        handler.execute(msg);
    }
}
