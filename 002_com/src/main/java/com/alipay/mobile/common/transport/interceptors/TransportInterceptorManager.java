package com.alipay.mobile.common.transport.interceptors;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the request interceptors added at start-up, in the order they were added.
 */
public class TransportInterceptorManager {
    private static TransportInterceptorManager instance;

    private final List<TransportInterceptorAdapter> interceptors = new CopyOnWriteArrayList<TransportInterceptorAdapter>();

    public static synchronized TransportInterceptorManager getInstance() {
        if (instance == null) {
            instance = new TransportInterceptorManager();
        }
        return instance;
    }

    public void addInterceptor(TransportInterceptorAdapter interceptor) {
        interceptors.add(interceptor);
    }

    public List<TransportInterceptorAdapter> getInterceptors() {
        return interceptors;
    }
}
