/*
 * Queues Runnable tasks on a DispatchHandler that postTask creates on first use, either on the
 * main looper or on a new HandlerThread named after the thread type. A key's hash code becomes the
 * message what, so cancelMessages removes every pending task posted under that key. Before the
 * first postTask, cancelMessages does nothing. dispose quits the looper unless it is the main one
 * and drops the handler, so a later postTask starts a fresh thread.
 */
package com.alipay.android.dispatch;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.IDisposable;
import com.alipay.android.phone.ThreadType;

public final class MessageDispatcher implements IDisposable {
    private ThreadType threadType;
    private DispatchHandler handler;

    public MessageDispatcher(ThreadType threadType) {
        this.threadType = threadType;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final synchronized void cancelMessages(String key) {
        if(this.handler != null) {
            boolean empty = TextUtils.isEmpty(key);
            int what = 0;
            if(!empty) {
                // A null or empty key maps to what 0. Such tasks share one group, and distinct
                // keys with equal hash codes also share a group.
                what = key.hashCode();
            }

            this.handler.removeMessages(what);
        }
    }

    public final void postTask(String key, Runnable task, int delayMillis) {
        synchronized (this) {
            // Lazily create the handler on the main looper or on a new thread named after the thread type
            if (this.handler == null) {
                if (this.threadType == ThreadType.Main) {
                    this.handler = new DispatchHandler(this, Looper.getMainLooper());
                } else {
                    HandlerThread thread = new HandlerThread(this.threadType.toString());
                    thread.start();
                    this.handler = new DispatchHandler(this, thread.getLooper());
                }
            }
            if (this.handler != null) {
                int what = 0;
                if (!TextUtils.isEmpty(key)) {
                    what = key.hashCode();
                }
                Message message = this.handler.obtainMessage(what, task);
                // A delay of 0 or less becomes 50 ms. For example, postTask(k, t, 0) runs t about
                // 50 ms later, never inline.
                if (delayMillis > 0) {
                    this.handler.sendMessageDelayed(message, delayMillis);
                } else {
                    this.handler.sendMessageDelayed(message, 50);
                }
            }
        }
    }

    public final synchronized void dispose() {
        if(this.handler != null && this.handler.getLooper() != Looper.getMainLooper()) {
            this.handler.getLooper().quit();
        }

        this.handler = null;
    }
}
