/*
 * Singleton queue for outgoing chat requests, run by one upload thread and one send thread. add
 * registers a request as active and puts it on the upload queue, or straight on the send queue
 * when it is direct. The upload thread moves each uploaded request to the send queue. Requests
 * that call retry wait in a shared set until the main-thread handler re-adds them about five
 * seconds later, and finish removes them from the active set.
 */
package com.alipay.mobile.socialcommonsdk.api.sender;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.sender.request.IRequest;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

public class ChatMsgSender {
    private static ChatMsgSender instance;
    /**
     * Sets the length of the dispatchers array, so start creates exactly one NetworkDispatcher.
     */
    private final int dispatcherCount = 1;
    /**
     * Send queue, filled by add for direct requests and by the upload thread after a successful
     * upload, and drained by the NetworkDispatcher.
     */
    private final LinkedBlockingQueue directSendQueue = new LinkedBlockingQueue();
    private NetworkDispatcher[] dispatchers;
    Handler handler;
    /**
     * Upload queue for requests that are not direct, drained only by the ResourceUploadDispatcher.
     */
    private final LinkedBlockingQueue queue = new LinkedBlockingQueue();
    /**
     * Requests waiting for the next retry tick. It is package-visible because ChatMsgSenderHandler
     * drains it, and every access locks on the set itself.
     */
    final Set retryRequests = new HashSet();
    /**
     * Every request added and not yet finished. Cancellation walks this set, so a request is only
     * cancellable while it is in it.
     */
    private final Set activeRequests = new HashSet();
    private ResourceUploadDispatcher uploadDispatcher;

    private ChatMsgSender() {
        this.handler = new ChatMsgSenderHandler(this, Looper.getMainLooper());
        this.dispatchers = new NetworkDispatcher[this.dispatcherCount];
    }

    /**
     * Creates the sender and starts its threads on the first call, all under the class lock, so
     * two callers racing here cannot create two instances.
     */
    public static ChatMsgSender getInstance() {
        ChatMsgSender chatMsgSender;
        synchronized (ChatMsgSender.class) {
            if (instance == null) {
                ChatMsgSender sender = new ChatMsgSender();
                instance = sender;
                sender.start();
            }
            chatMsgSender = instance;
        }
        return chatMsgSender;
    }

    public void start() {
        // Calling stop first lets start be called again without leaking threads. On the first call
        // the dispatchers and upload thread are still null, so stop only clears the handler.
        stop();
        SocialLogger.info("cm", "ChatMsgSender start");
        this.uploadDispatcher = new ResourceUploadDispatcher(this.queue, this.directSendQueue);
        this.uploadDispatcher.start();
        for (int i = 0; i < this.dispatchers.length; i++) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(this.directSendQueue);
            this.dispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
        // The first retry tick is scheduled here. The handler does nothing if the retry set is
        // empty at that time.
        this.handler.sendEmptyMessageDelayed(1, 5000L);
    }

    public void stop() {
        SocialLogger.info("cm", "ChatMsgSender stop ");
        for (int i = 0; i < this.dispatchers.length; i++) {
            if (this.dispatchers[i] != null) {
                this.dispatchers[i].quit();
            }
        }
        if (this.uploadDispatcher != null) {
            this.uploadDispatcher.quit();
        }
        // Removes any pending retry tick, so requests left in the retry set stay there until start
        // or retry schedules another.
        this.handler.removeCallbacksAndMessages(null);
    }

    public void add(IRequest iRequest) {
        SocialLogger.info("cm", "ChatMsgSender 添加发送消息:" + iRequest.getRequestId());
        iRequest.setMsgSender(this);
        synchronized (this.activeRequests) {
            this.activeRequests.add(iRequest);
        }
        // Direct requests skip the upload step and go straight to the send thread.
        if (iRequest.isDirectSend()) {
            this.directSendQueue.add(iRequest);
        } else {
            this.queue.add(iRequest);
        }
    }

    /**
     * An empty or null id cancels nothing. Otherwise every active request whose id equals
     * requestId is cancelled.
     */
    public void cancel(String requestId) {
        if (!TextUtils.isEmpty(requestId)) {
            cancelAll(new RequestIdFilter(this, requestId));
        }
    }

    /**
     * Only marks the matching requests as cancelled. The dispatchers and the retry handler see the
     * flag later, call onFinish, and drop the request.
     */
    public void cancelAll(ChatMsgSender$RequestFilter requestFilter) {
        synchronized (this.activeRequests) {
            for (IRequest iRequest : (Set<IRequest>) this.activeRequests) {
                if (requestFilter.apply(iRequest)) {
                    iRequest.cancel();
                }
            }
        }
    }

    /**
     * Matches tags by identity, so an equal but distinct tag object cancels nothing.
     */
    public void cancelAll(Object obj) {
        if (obj == null) {
            throw new IllegalArgumentException("Cannot cancelAll with a null tag");
        }
        cancelAll(new TagRequestFilter(this, obj));
    }

    public void finish(IRequest iRequest) {
        synchronized (this.activeRequests) {
            SocialLogger.info("cm", "ChatMsgSender finish request " + iRequest.getRequestId());
            this.activeRequests.remove(iRequest);
        }
    }

    /**
     * The retry tick is rescheduled only when the set goes from empty to non-empty, so a batch of
     * retries shares one tick about 5000 ms after the first of them.
     */
    public void retry(IRequest iRequest) {
        synchronized (this.retryRequests) {
            SocialLogger.info("cm", "ChatMsgSender 添加进重试队列 " + iRequest.getRequestId());
            if (this.retryRequests.isEmpty()) {
                this.handler.removeMessages(1);
                this.handler.sendEmptyMessageDelayed(1, 5000L);
            }
            this.retryRequests.add(iRequest);
        }
    }
}
