/*
 * Runs the actions of a pay window: an exit closes the window; a named action (or the one an
 * event's biz context names) goes to the cashier server as the trade's next request.
 */
package com.alipay.android.app.flybird.ui.event;

import android.text.TextUtils;

import com.alipay.android.app.base.message.MsgSubject;
import com.alipay.android.app.base.message.MspMessage;
import com.alipay.android.app.flybird.ui.FlybirdWindowManager;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.util.LogUtils;

public class FlybirdEventHandler {
    private final FlybirdWindowManager windowManager;

    public FlybirdEventHandler(FlybirdWindowManager windowManager) {
        this.windowManager = windowManager;
    }

    public void handleEvent(FlybirdActionType actionType) {
        if (actionType == null || windowManager == null) {
            return;
        }
        if (actionType.getType() == FlybirdActionType.Type.Exit) {
            windowManager.exit(null);
            return;
        }
        if (!TextUtils.isEmpty(actionType.getActionName())) {
            sendAction(actionType);
            return;
        }
        // An onload action names what to run in its events' biz context: {"action":{"name":...}}.
        for (FlybirdActionType.EventType eventType : actionType.getEventTypes()) {
            if (TextUtils.isEmpty(eventType.getBizContext())) {
                continue;
            }
            try {
                FlybirdActionType contextAction = new FlybirdActionType();
                contextAction.parse(new JSONObject(eventType.getBizContext()));
                if (!TextUtils.isEmpty(contextAction.getActionName())) {
                    sendAction(contextAction);
                }
            } catch (Exception e) {
                LogUtils.printExceptionStackTrace(e);
            }
        }
    }

    /**
     * Sends the action to the server as the trade's next request (type 11, what 1003, {data, user
     * id}): the data is the action in the page's form {"action":{"name":...},"params":{...}}.
     */
    private void sendAction(FlybirdActionType actionType) {
        JSONObject action = new JSONObject();
        action.put("name", actionType.getActionName());
        JSONObject request = new JSONObject();
        request.put("action", action);
        request.put("params", actionType.getParams() == null ? new JSONObject() : actionType.getParams());
        MspMessage message = new MspMessage();
        message.bizId = windowManager.getBizId();
        message.type = 11;
        message.what = 1003;
        message.obj = new String[] { request.toString(), null };
        LogUtils.record(4, "FlybirdEventHandler", "action:" + action + ",bizId:" + message.bizId);
        try {
            MsgSubject.getInstance().distributeMessage(message);
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        }
    }
}
