package com.alipay.mobile.common.transport;

import java.util.ArrayList;
import java.util.List;

/**
 * A request a transport sends: its callback, tags, and whether it was cancelled.
 */
public abstract class Request {

    protected TransportCallback mCallback;
    protected boolean mCancel;
    protected final List<String> tags = new ArrayList<String>();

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

    public void addTags(String tag) {
        tags.add(tag);
    }

    public List<String> getTags() {
        return tags;
    }
}
