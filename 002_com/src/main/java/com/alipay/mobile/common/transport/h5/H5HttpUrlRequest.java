package com.alipay.mobile.common.transport.h5;

import com.alipay.mobile.common.transport.http.HttpUrlRequest;

/**
 * An HTTP request that a web page (or a page's script) makes through the network layer; it goes
 * out as the page asked, and its answer comes back whatever its status.
 */
public class H5HttpUrlRequest extends HttpUrlRequest {

    /**
     * The link the request asks to go over (the mini-program channel sets 1); H5NetworkManager
     * sends every request over HTTP.
     */
    public int linkType;

    public H5HttpUrlRequest(String url) {
        super(url);
    }
}
