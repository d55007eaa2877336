/*
 * Handler on a given looper that runs a message's obj on that looper's thread when it is a
 * Runnable and ignores other messages. An Exception from the task is logged and swallowed, so it
 * never escapes handleMessage.
 */
package com.alipay.android.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.mobile.common.logging.LogCatLog;

final class DispatchHandler extends Handler {
    final MessageDispatcher outer;

    public DispatchHandler(MessageDispatcher dispatcher, Looper looper) {
        super(looper);
        this.outer = dispatcher;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        Object obj = message.obj;
        // Messages posted by MessageDispatcher carry their task here.
        if(obj != null && obj instanceof Runnable) {
            try {
                ((Runnable)obj).run();
            }
            catch(Exception e) {
                LogCatLog.printStackTraceAndMore(e);
            }
        }
    }
}
