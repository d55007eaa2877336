package com.alipay.mobile.h5container.api;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/**
 * An event of the H5 container: an action with its parameters, sent from a node (page or session)
 * and carrying the id of the web-side call it answers.
 */
public class H5Event {

    /**
     * Error codes of a bridge call; the ordinal is the number the page gets in "error"
     * (2 invalid parameter, 3 unknown error, 4 no right to invoke).
     */
    public enum Error {
        NONE,
        NOT_FOUND,
        INVALID_PARAM,
        UNKNOWN_ERROR,
        FORBIDDEN,
        UNSUPPORT_ACTION
    }

    /** Builds an event step by step. */
    public static class Builder {
        private String id;
        private String action;
        private JSONObject param;
        private H5CoreNode target;
        private boolean keepCallback;
        private String type;
        private boolean alreadyHandle;
        private Object extra;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder param(JSONObject param) {
            this.param = param;
            return this;
        }

        public Builder target(H5CoreNode target) {
            this.target = target;
            return this;
        }

        public Builder keepCallback(boolean keepCallback) {
            this.keepCallback = keepCallback;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder alreadyHandle(boolean alreadyHandle) {
            this.alreadyHandle = alreadyHandle;
            return this;
        }

        /** Anything the sender attaches to the event, such as the message it came in. */
        public Builder extra(Object extra) {
            this.extra = extra;
            return this;
        }

        public H5Event build() {
            H5Event event = new H5Event();
            event.id = id;
            event.action = action;
            event.param = param;
            event.target = target;
            event.keepCallback = keepCallback;
            event.type = type;
            event.alreadyHandle = alreadyHandle;
            event.extra = extra;
            return event;
        }
    }

    private String id;
    private String action;
    private JSONObject param;
    private H5CoreNode target;
    private boolean keepCallback;
    private String type;
    private boolean alreadyHandle;
    private Object extra;

    public String getId() {
        return id;
    }

    public String getAction() {
        return action;
    }

    public JSONObject getParam() {
        return param;
    }

    public void setParam(JSONObject param) {
        this.param = param;
    }

    public H5CoreNode getTarget() {
        return target;
    }

    public boolean isKeepCallback() {
        return keepCallback;
    }

    public String getType() {
        return type;
    }

    /** What the sender attached to the event; null when nothing. */
    public Object getExtra() {
        return extra;
    }

    /** True once the event has been handed to a handler in another process. */
    public boolean isAlreadyHandle() {
        return alreadyHandle;
    }

    public void setAlreadyHandle(boolean alreadyHandle) {
        this.alreadyHandle = alreadyHandle;
    }

    /** The page the event was sent from, or null when the target is not a page. */
    public H5Page getH5page() {
        return target instanceof H5Page ? (H5Page) target : null;
    }

    /** The activity of the page the event was sent from, or null. */
    public Activity getActivity() {
        H5Page page = getH5page();
        if (page == null || page.getContext() == null) {
            return null;
        }
        Context context = page.getContext().getContext();
        return context instanceof Activity ? (Activity) context : null;
    }
}
