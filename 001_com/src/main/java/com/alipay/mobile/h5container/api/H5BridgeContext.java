package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

/**
 * Answers one bridge call from a page's scripts.
 */
public interface H5BridgeContext {

    /** The id of the call being answered. */
    String getId();

    /** Sends the result and ends the call. */
    boolean sendBridgeResult(JSONObject data);

    /** Sends a result with the single given key and value and ends the call. */
    boolean sendBridgeResult(String key, Object value);

    /** Sends a result and keeps the call open for later results. */
    boolean sendBridgeResultWithCallbackKept(JSONObject data);

    /** Sends the error of the event as the error code of the call. */
    boolean sendError(H5Event event, H5Event.Error error);

    /** Sends an error code with its message. */
    boolean sendError(int error, String errorMessage);

    /** Sends {"success": true}. */
    boolean sendSuccess();

    /** Tells the page it has no right to invoke the call. */
    boolean sendNoRigHtToInvoke();

    /** Sends an event to the page's scripts; the callback, if any, gets the reply. */
    void sendToWeb(String action, JSONObject param, H5CallBack callback);
}
