package com.alipay.mobile.common.transport.interceptors;

import com.alipay.mobile.common.transport.http.HttpException;

import java.util.Map;

/**
 * Base of a request interceptor: every hook does nothing, so a subclass overrides only the ones it
 * needs. An HttpException thrown from a hook stops the request.
 */
public class TransportInterceptorAdapter {

    /**
     * Runs before a request goes out, with its url and the headers it will carry.
     */
    public void preRequestInterceptor(String url, Map headers) throws HttpException {
    }
}
