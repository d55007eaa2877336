package com.alipay.mobile.common.nbnet.biz.transport;

/**
 * Where a transport connects: a host and a port.
 */
public class Route {

    private final String host;
    private final int port;

    public Route(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
