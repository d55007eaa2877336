package com.alipay.mobile.nebula.basebridge;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Bridge;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CallBack;
import com.alipay.mobile.h5container.api.H5Event;

/**
 * Base of the bridge contexts: every kind of answer is turned into one result object and sent
 * back through sendBack, which subclasses deliver.
 */
public abstract class H5BaseBridgeContext implements H5BridgeContext {
    protected H5Bridge bridge;
    protected String id;

    /** Delivers the result of the call; keepCallback leaves the call open for more results. */
    public abstract boolean sendBack(JSONObject data, boolean keepCallback);

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean sendBridgeResult(JSONObject data) {
        return sendBack(data, false);
    }

    @Override
    public boolean sendBridgeResult(String key, Object value) {
        JSONObject data = new JSONObject();
        data.put(key, value);
        return sendBack(data, false);
    }

    @Override
    public boolean sendBridgeResultWithCallbackKept(JSONObject data) {
        return sendBack(data, true);
    }

    @Override
    public boolean sendError(H5Event event, H5Event.Error error) {
        JSONObject data = new JSONObject();
        data.put("error", error.ordinal());
        data.put("errorMessage", error.name());
        return sendBack(data, false);
    }

    @Override
    public boolean sendError(int error, String errorMessage) {
        JSONObject data = new JSONObject();
        data.put("error", error);
        data.put("errorMessage", errorMessage);
        return sendBack(data, false);
    }

    @Override
    public boolean sendSuccess() {
        JSONObject data = new JSONObject();
        data.put("success", true);
        return sendBack(data, false);
    }

    @Override
    public boolean sendNoRigHtToInvoke() {
        return sendError(H5Event.Error.FORBIDDEN.ordinal(), "no right to invoke");
    }

    @Override
    public void sendToWeb(String action, JSONObject param, H5CallBack callback) {
        if (bridge != null) {
            bridge.sendToWeb(action, param, callback);
        }
    }
}
