package com.alipay.mobile.nebulacore.core;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CallBack;
import com.alipay.mobile.h5container.api.H5Event;

/**
 * Answers one call of a page's scripts through the page's bridge. An event sent from native code
 * has no call to answer (no bridge or no id): its results go nowhere and the send methods return
 * false.
 */
public class H5BridgeContextImpl implements H5BridgeContext {
    private final H5BridgeImpl bridge;
    private final String id;

    public H5BridgeContextImpl(H5BridgeImpl bridge, String id) {
        this.bridge = bridge;
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean sendBridgeResult(JSONObject data) {
        return send(data, false);
    }

    @Override
    public boolean sendBridgeResult(String key, Object value) {
        JSONObject data = new JSONObject();
        data.put(key, value);
        return send(data, false);
    }

    @Override
    public boolean sendBridgeResultWithCallbackKept(JSONObject data) {
        return send(data, true);
    }

    @Override
    public boolean sendError(H5Event event, H5Event.Error error) {
        return sendError(error.ordinal(), error.name());
    }

    @Override
    public boolean sendError(int error, String errorMessage) {
        JSONObject data = new JSONObject();
        data.put("error", error);
        data.put("errorMessage", errorMessage);
        return send(data, false);
    }

    @Override
    public boolean sendSuccess() {
        return sendBridgeResult("success", true);
    }

    @Override
    public boolean sendNoRigHtToInvoke() {
        return sendError(H5Event.Error.FORBIDDEN.ordinal(), "forbidden!");
    }

    @Override
    public void sendToWeb(String action, JSONObject param, H5CallBack callback) {
        if (bridge != null) {
            bridge.sendToWeb(action, param, callback);
        }
    }

    private boolean send(JSONObject data, boolean keepCallback) {
        if (bridge == null || id == null) {
            return false;
        }
        bridge.sendResult(id, data, keepCallback);
        return true;
    }
}
