package com.alipay.android.app.helper;

import android.content.Context;

import com.alipay.android.app.base.message.MsgSubject;
import com.alipay.android.app.base.message.MspMessage;

/**
 * The pay engine's helper: it opens the engine's live connection to the cashier gateway ahead of a
 * trade.
 */
public class PayHelper {
    private static PayHelper instance;

    private final Context context;

    private PayHelper(Context context) {
        this.context = context;
    }

    public static synchronized PayHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PayHelper(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    /** Makes the helper for the given context, as getInstance does. */
    public static void init(Context context) {
        getInstance(context);
    }

    /**
     * Opens the engine's live connection to the cashier gateway: the engine's source handler
     * connects ahead (message type 12, what 1021) on a thread of its own.
     */
    public void createLiveConnection() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MspMessage message = new MspMessage();
                message.type = 12;
                message.what = 1021;
                MsgSubject.getInstance().distributeMessage(message);
            }
        }, "msp-live-connection").start();
    }
}
