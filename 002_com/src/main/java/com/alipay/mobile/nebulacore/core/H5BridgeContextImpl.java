package com.alipay.mobile.nebulacore.core;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.basebridge.H5BaseBridgeContext;

/**
 * Answers one call of a page's scripts through the page's bridge. An event sent from native code
 * has no call to answer (no bridge or no id): its results go nowhere and the send methods return
 * false.
 */
public class H5BridgeContextImpl extends H5BaseBridgeContext {
    /** Whether a plugin has answered the call (some answer it and still return false). */
    boolean answered;

    public H5BridgeContextImpl(H5BridgeImpl bridge, String id) {
        this.bridge = bridge;
        this.id = id;
    }

    @Override
    public boolean sendBack(JSONObject data, boolean keepCallback) {
        if (bridge == null || id == null) {
            return false;
        }
        answered = true;
        ((H5BridgeImpl) bridge).sendResult(id, data, keepCallback);
        return true;
    }
}
