package com.alipay.android.phone.mobilesdk.socketcraft.api;

/**
 * The attributes one web socket connection carries, by name.
 */
public interface WebSocketContext {
    Object getAttribute(String name);

    void setAttribute(String name, Object value);
}
