/*
 * Holds a handler map backed by ConcurrentHashMap, which rejects null keys and values.
 */
package com.alipay.android.cashier.h5container.framework.jsbridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JsBridgeDispatcher {

    public Map handlers;

    public JsBridgeDispatcher() {
        handlers = new ConcurrentHashMap();
    }
}
