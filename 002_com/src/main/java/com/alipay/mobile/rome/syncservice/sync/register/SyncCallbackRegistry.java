package com.alipay.mobile.rome.syncservice.sync.register;

import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.ISyncUpCallback;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The callbacks the businesses registered: one downstream callback and one uplink callback per
 * biz name. A later registration for the same biz replaces the earlier one.
 */
public final class SyncCallbackRegistry {

    private static final ConcurrentHashMap<String, ISyncCallback> bizCallbacks = new ConcurrentHashMap<String, ISyncCallback>();

    private static final ConcurrentHashMap<String, ISyncUpCallback> sendCallbacks = new ConcurrentHashMap<String, ISyncUpCallback>();

    public static void registerBizCallback(String biz, ISyncCallback callback) {
        bizCallbacks.put(biz, callback);
    }

    public static void unregisterBizCallback(String biz) {
        bizCallbacks.remove(biz);
    }

    /**
     * The downstream callback of the biz, or null when none is registered.
     */
    public static ISyncCallback getBizCallback(String biz) {
        return biz == null ? null : bizCallbacks.get(biz);
    }

    public static void registerSendCallback(String biz, ISyncUpCallback callback) {
        if (biz == null || callback == null) {
            return;
        }
        sendCallbacks.put(biz, callback);
    }

    /**
     * The uplink callback of the biz, or null when none is registered.
     */
    public static ISyncUpCallback getSendCallback(String biz) {
        return biz == null ? null : sendCallbacks.get(biz);
    }
}
