/*
 * Stand-in for the base of the pay engine's request layers (the engine's packing, encryption and
 * zipping of a request for its server are not rebuilt): a layer does nothing of its own, so data
 * passes through the layers unchanged.
 */
package com.alipay.android.app.logic.decorator;

import com.alipay.android.app.logic.request.RequestConfig;

public class BaseDecorator {
    private final BaseDecorator inner;
    private RequestConfig requestConfig;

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
        return inner == null ? data : inner.encode(data, userId);
    }

    public String decode(String data) {
        return inner == null ? data : inner.decode(data);
    }
}
