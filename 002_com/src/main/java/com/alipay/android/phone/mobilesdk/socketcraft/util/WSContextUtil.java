/*
 * Gets or lazily creates a framework-private context stored as an attribute of a caller's
 * WebSocketContext. Repeated calls on the same outer context return the same inner context.
 * Creation is guarded so that concurrent callers share one instance.
 */
package com.alipay.android.phone.mobilesdk.socketcraft.util;

import com.alipay.android.phone.mobilesdk.socketcraft.api.BasicWebSocketContext;
import com.alipay.android.phone.mobilesdk.socketcraft.api.WebSocketContext;

public class WSContextUtil {
    /**
     * 获取框架内部的ws上下文，不存在时创建并保存到传入的上下文中
     *
     * @param webSocketContext ws上下文
     */
    public static final WebSocketContext getInnerWebSocketContext(WebSocketContext webSocketContext) {
        WebSocketContext innerWebSocketContext;

        if (webSocketContext == null) {
            throw new IllegalArgumentException("webSocketContext parameter can't null");
        }

        Object attribute = webSocketContext.getAttribute("ws.inner-ws-context");

        // The fast path reads the attribute without locking.
        if (attribute != null && attribute instanceof WebSocketContext) {
            innerWebSocketContext = (WebSocketContext) attribute;
        } else {
            // The lock is the class itself, so it serializes creation across every outer context,
            // not just this one.
            synchronized (WSContextUtil.class) {
                // This is re-read under the lock so a thread that lost the race reuses the
                // instance another thread just stored.
                attribute = webSocketContext.getAttribute("ws.inner-ws-context");
                if (attribute != null && attribute instanceof WebSocketContext) {
                    innerWebSocketContext = (WebSocketContext) attribute;
                } else {
                    // An attribute of any other type under this key is overwritten by the new
                    // context.
                    innerWebSocketContext = new BasicWebSocketContext();

                    webSocketContext.setAttribute("ws.inner-ws-context", innerWebSocketContext);
                }
            }

        }

        return innerWebSocketContext;
    }

}
