package com.calnelio.tsm.agentlibrary.proxy;

/**
 * A failure of the OTA proxy session: a malformed script or APDU, or a bad HTTP exchange.
 */
public class ProxyException extends RuntimeException {

    public ProxyException(String message) {
        super(message);
    }
}
