/*
 * Runs a single background worker, created and started once in the static initializer, that takes
 * inflate requests from a bounded queue, inflates each layout off the main thread and posts the
 * request back to its inflater's handler. The queue and the request pool are shared with whoever
 * enqueues requests. The handler returns used requests to the pool. A failed inflate leaves view
 * null so the main thread can inflate it again.
 */
package com.alipay.android.phone.home.util;

import android.os.Message;
import android.support.v4.util.Pools.SynchronizedPool;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * 线程。
 * 
 * 处理请求队列。
 *
 */
final class AsyncInflateThread extends Thread {
    /**
     * 一个实例就够了。
     */
    private static final AsyncInflateThread instance;

    /**
     * 获取实例。
     * @return
     */
    public static AsyncInflateThread getInstance() {
        return instance;
    }

    static {
        instance = new AsyncInflateThread();
        instance.start();
    }

    /**
     * 待处理的请求队列。
     */
    ArrayBlockingQueue queue;

    /**
     * 请求对象池。
     */
    SynchronizedPool pool;

    /**
     * 创建一个线程。
     */
    private AsyncInflateThread() {
        super();
        // The same capacity of 10 caps both pending requests in the queue and released requests
        // kept in the pool.
        final int size = 10;
        this.queue = new ArrayBlockingQueue(size);
        this.pool = new SynchronizedPool(size);
    }

    /**
     * 等到信号，自动去处理请求。
     */
    @Override
    public final void run() {
        while (true) {
            try {
                // 队列为空时阻塞等待。
                final InflateRequest request = (InflateRequest) this.queue.take();
                
                try {
                    // attachToRoot is false, so the parent only supplies layout params and the
                    // view is never added off the main thread.
                    request.view = request.inflater.inflater.inflate(request.layoutId, request.parent, false);
                } catch (final RuntimeException ex) {
                    // 加载失败时 view 保持为空，由主线程重新加载。
                }

                final Message message = Message.obtain(request.inflater.handler, 0, request);
                // 插到主线程消息队列最前面。
                request.inflater.handler.sendMessageAtFrontOfQueue(message);
            } catch (final InterruptedException ignored) {
                // Odd, just continue
            }
        }
    }

}
