/*
 * An action of a pay window: its kind, its events (each carrying the biz context handed to the
 * window), and the name and params a page's JSON gives it.
 */
package com.alipay.android.app.flybird.ui.event;

import com.alipay.android.app.json.JSONObject;

public class FlybirdActionType {

    public enum Type {
        CashierMain,
        Exit
    }

    public static class EventType {
        private String bizContext;

        public void setBizContext(String bizContext) {
            this.bizContext = bizContext;
        }

        public String getBizContext() {
            return bizContext;
        }
    }

    private final Type type;
    private final EventType[] eventTypes;
    private String actionName;
    private JSONObject params;

    /** An action that a page's JSON names, read by parse. */
    public FlybirdActionType() {
        this((Type) null);
    }

    /** An action of the given kind, with one event. */
    public FlybirdActionType(Type type) {
        this.type = type;
        this.eventTypes = new EventType[] { new EventType() };
    }

    public Type getType() {
        return type;
    }

    public EventType[] getEventTypes() {
        return eventTypes;
    }

    /** Reads the action's name and params from {"action":{"name":...},"params":{...}}. */
    public void parse(JSONObject json) {
        JSONObject action = json.optJSONObject("action");
        actionName = action == null ? null : action.optString("name");
        params = json.optJSONObject("params");
    }

    public String getActionName() {
        return actionName;
    }

    public JSONObject getParams() {
        return params;
    }
}
