package com.alipay.mobile.rome.syncservice.handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The handlers that sync2's message receiver has created so far, by opcode as text ("2013"), so
 * each opcode keeps one handler.
 */
public final class HandlerCache {

    private static volatile HandlerCache instance;

    public final Map<String, Object> handlers = new ConcurrentHashMap<String, Object>();

    private HandlerCache() {
    }

    public static HandlerCache getInstance() {
        if (instance == null) {
            synchronized (HandlerCache.class) {
                if (instance == null) {
                    instance = new HandlerCache();
                }
            }
        }
        return instance;
    }
}
