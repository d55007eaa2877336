package com.alipay.android.phone.home.util;

import android.content.Context;
import android.os.Handler;
import android.os.Handler.Callback;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Queues layout inflate requests to a shared background thread; results are delivered
 * through a {@link Handler} created on the constructing thread.
 */
public final class AsyncLayoutInflater {
    Handler handler;
    LayoutInflater inflater;
    private Callback callback = new InflateResultHandler(this);
    AsyncInflateThread inflateThread;

    /**
     * Constructor to bind a new AsyncLayoutInflater to the current Thread.
     *
     * @param context The Context implementation associated with this Inflater.
     */
    public AsyncLayoutInflater(Context context) {
        inflater = new PrefixedLayoutInflater(context);
        // The Handler binds to the constructing thread's Looper, so results come back on that
        // thread and it must have a Looper.
        handler = new Handler(callback);
        inflateThread = AsyncInflateThread.getInstance();
    }

    /**
     * Enqueues an inflate request for the specified xml resource.
     *
     * @param resId          ID for an XML layout resource to load
     * @param callback       Interface definition to receive a callback after the view is inflated
     */
    public final void inflate(int resId, AsyncLayoutInflater.OnInflateFinishedListener callback) {
        // Requests are reused from the shared thread's pool; a new one is made only when the pool
        // is empty.
        InflateRequest request = (InflateRequest) this.inflateThread.pool.acquire();
        if (request == null) {
            request = new InflateRequest((byte) 0);
        }
        // Every field is reassigned because a pooled request can still hold values from an earlier
        // use. parent is always null, so views arrive without a parent.
        request.inflater = this;
        request.layoutId = resId;
        request.parent = null;
        request.callback = callback;
        AsyncInflateThread thread = this.inflateThread;
        try {
            // If interrupted while enqueuing, the request is not queued, its callback never runs,
            // and the exception is rethrown unchecked.
            thread.queue.put(request);
        } catch (InterruptedException e) {
            throw new RuntimeException("Failed to enqueue async inflate request", e);
        }
    }

    /**
     * Callback interface for AsyncLayoutInflater.
     */
    public interface OnInflateFinishedListener {
        /**
         * Called after the inflate request has completed.
         *
         * @param view        The newly inflated view. The view has no parent.
         */
        void onInflateFinished(View view);
    }
}
