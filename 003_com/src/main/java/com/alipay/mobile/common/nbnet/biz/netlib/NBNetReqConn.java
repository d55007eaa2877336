package com.alipay.mobile.common.nbnet.biz.netlib;

/**
 * What a connection is asked for: where it goes, whether it is encrypted (secure, or protocol
 * PROTOCOL_TLS) and whether it may go back to the pool for the next exchange.
 */
public class NBNetReqConn {

    public static final int PROTOCOL_PLAIN = 1;
    public static final int PROTOCOL_TLS = 2;

    public String host;
    public int port;
    public int protocol = PROTOCOL_PLAIN;
    public boolean secure;
    public boolean reusable;

    boolean isTls() {
        return secure || protocol == PROTOCOL_TLS;
    }

    String key() {
        return host + ":" + port + (isTls() ? ":tls" : "");
    }
}
