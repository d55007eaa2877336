package com.alipay.mobile.common.nbnet.biz.download;

import com.alipay.mobile.common.nbnet.api.NBNetContext;
import com.alipay.mobile.common.nbnet.biz.transport.Route;
import com.alipay.mobile.common.nbnet.biz.transport.Transport;

import java.io.OutputStream;

/**
 * A download transport to one route: the request goes out on getOutputStream's stream, the answer
 * comes in on getInputStream's. netContext, when a subclass sets it, is the context its connection
 * is asked in.
 */
public abstract class MMDPTransport implements Transport {

    protected final Route route;
    protected NBNetContext netContext;

    protected MMDPTransport(Route route) {
        this.route = route;
    }

    public abstract OutputStream getOutputStream();
}
