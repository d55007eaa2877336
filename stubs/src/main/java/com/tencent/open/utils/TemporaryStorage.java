// Stand-in for the QQ / QZone share SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open),
// which no registry serves. Holds a listener by action name while a request is out: a stores one and gives back the one it
// replaces, b drops it.
package com.tencent.open.utils;

import java.util.HashMap;

public final class TemporaryStorage {
    private static final HashMap<String, Object> STORE = new HashMap<String, Object>();

    public static synchronized Object a(String key, Object value) {
        return STORE.put(key, value);
    }

    public static synchronized Object b(String key) {
        return STORE.remove(key);
    }
}
