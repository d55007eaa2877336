package com.alipay.mobile.common.transport;

import java.util.HashMap;
import java.util.Map;

/**
 * A request a transport sends: its callback, tags, and whether it was cancelled.
 */
public abstract class Request {

    protected TransportCallback mCallback;
    protected boolean mCancel;
    protected final Map<String, String> tags = new HashMap<String, String>();

    public TransportCallback getCallback() {
        return mCallback;
    }

    public void setTransportCallback(TransportCallback callback) {
        mCallback = callback;
    }

    public void cancel() {
        mCancel = true;
        if (mCallback != null) {
            mCallback.onCancelled(this);
        }
    }

    public boolean isCanceled() {
        return mCancel;
    }

    /**
     * Marks the request with a tag, such as "bizId" naming the business that sent it; a later value
     * for the same key replaces the earlier one.
     */
    public void addTags(String key, String value) {
        tags.put(key, value);
    }

    public Map<String, String> getTags() {
        return tags;
    }
}
