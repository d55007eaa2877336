/*
 * Stand-in for the pay engine's action of a pay window (the engine and its windows are not
 * rebuilt): the kind of action and its events, each carrying the biz context handed to the
 * window.
 */
package com.alipay.android.app.flybird.ui.event;

public class FlybirdActionType {

    public enum Type {
        CashierMain
    }

    public static class EventType {
        private String bizContext;

        public void setBizContext(String bizContext) {
            this.bizContext = bizContext;
        }
    }

    private final Type type;
    private final EventType[] eventTypes;

    /** An action of the given kind, with one event. */
    public FlybirdActionType(Type type) {
        this.type = type;
        this.eventTypes = new EventType[] { new EventType() };
    }

    public EventType[] getEventTypes() {
        return eventTypes;
    }
}
