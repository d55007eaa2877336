/*
 * Stand-in for the pay engine's message bus (the engine and its logic, source and UI message
 * handlers are not rebuilt): a published message reaches no handler; it is only logged.
 */
package com.alipay.android.app.base.message;

import com.alipay.android.app.util.LogUtils;

public class MsgSubject {
    private static MsgSubject instance;

    public static synchronized MsgSubject getInstance() {
        if (instance == null) {
            instance = new MsgSubject();
        }
        return instance;
    }

    /** No engine handler is here to take the message. */
    public void publish(MspMessage msg) {
        LogUtils.record(4, "MsgSubject", "no handler for message what=" + msg.what + ",type=" + msg.type + ",bizId=" + msg.bizId);
    }
}
