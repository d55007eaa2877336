package com.alipay.android.phone.mobilesdk.socketcraft.api;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A web socket context that keeps its attributes in memory; it may be read and written from any
 * thread. A null value removes the attribute.
 */
public class BasicWebSocketContext implements WebSocketContext {
    private final ConcurrentHashMap<String, Object> attributes = new ConcurrentHashMap<String, Object>();

    @Override
    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    @Override
    public void setAttribute(String name, Object value) {
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, value);
        }
    }
}
