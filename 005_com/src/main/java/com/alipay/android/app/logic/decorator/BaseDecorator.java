package com.alipay.android.app.logic.decorator;

import com.alipay.android.app.logic.request.RequestConfig;

/**
 * A layer of a request to the cashier server, wrapping an inner layer. encode lets the inner layer
 * work first and then does this layer's work; decode undoes this layer's work first and then hands
 * on to the inner layer. Every layer of a chain shares its request config.
 */
public class BaseDecorator {
    private final BaseDecorator inner;
    protected RequestConfig requestConfig;

    public BaseDecorator() {
        this(null);
    }

    public BaseDecorator(BaseDecorator inner) {
        this.inner = inner;
    }

    public void setRequestConfig(RequestConfig requestConfig) {
        this.requestConfig = requestConfig;
        if (inner != null) {
            inner.setRequestConfig(requestConfig);
        }
    }

    public byte[] encode(byte[] data, String userId) {
        return encodeLayer(inner == null ? data : inner.encode(data, userId), userId);
    }

    public String decode(String data) {
        String own = decodeLayer(data);
        return inner == null ? own : inner.decode(own);
    }

    /** This layer's work on the data going out. */
    protected byte[] encodeLayer(byte[] data, String userId) {
        return data;
    }

    /** This layer's undoing of its work on the data coming back. */
    protected String decodeLayer(String data) {
        return data;
    }

    protected boolean isGzip() {
        return requestConfig != null && requestConfig.isGzip();
    }
}
