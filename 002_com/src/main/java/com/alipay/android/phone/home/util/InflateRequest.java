package com.alipay.android.phone.home.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * 一次异步 inflate 请求。
 */
final class InflateRequest {
    /**
     * ID of the layout to inflate.
     */
    int layoutId;

    /**
     * Loaded layout view, can be null if inflate fails.
     */
    View view;

    /**
     * Parent view that the inflated layout view will be attached to; can be
     * null.
     */
    ViewGroup parent;

    /**
     * {@link AsyncLayoutInflater.OnInflateFinishedListener} callback used to notify the client when
     * inflate is finished.
     */
    AsyncLayoutInflater.OnInflateFinishedListener callback;

    /**
     * 将 AsyncLayoutInflater 传递给 Handler 机制，以便能访问到正确的 Handler.
     */
    AsyncLayoutInflater inflater;

    /**
     * 这里不允许设置为外部可见。
     */
    private InflateRequest() {
    }

    /**
     * The byte is ignored; this constructor only exposes the private one to code in this package.
     */
    InflateRequest(final byte unused) {
        this();
    }

}
