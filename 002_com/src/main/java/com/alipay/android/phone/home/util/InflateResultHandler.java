/*
 * Runs on the handler's thread for each message the worker posts, fills in a view the worker
 * failed to inflate, hands it to the callback, then wipes the request and returns it to the shared
 * pool.
 */
package com.alipay.android.phone.home.util;

import android.os.Handler.Callback;
import android.os.Message;

/**
 * inflate 消息处理器。
 */
final class InflateResultHandler implements Callback {
    /**
     * 外部类。
     */
    final AsyncLayoutInflater inflater;

    /**
     * 创建一个inflate消息处理器。
     */
    InflateResultHandler(final AsyncLayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public final boolean handleMessage(final Message msg) {
        final InflateRequest request = (InflateRequest) msg.obj;
        if (request.view == null) {
            // 子线程加载失败，在主线程同步加载。
            request.view = this.inflater.inflater.inflate(request.layoutId, request.parent, false);
        }

        request.callback.onInflateFinished(request.view);
        // 清空请求并归还对象池
        final AsyncInflateThread inflateThread = this.inflater.inflateThread;
        // Fields are cleared only after the callback has run, so a pooled request keeps no
        // reference to views, callbacks or the inflater.
        request.callback = null;
        request.inflater = null;
        request.parent = null;
        request.layoutId = 0;
        request.view = null;
        inflateThread.pool.release(request);

        // Returning true marks the message as consumed by this callback.
        return true;
    }

}
