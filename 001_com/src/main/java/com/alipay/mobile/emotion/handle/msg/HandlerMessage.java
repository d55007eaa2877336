/*
 * Carrier with no setters for a command string, which becomes the broadcast action, plus optional
 * parameters and an extra Bundle.
 */
package com.alipay.mobile.emotion.handle.msg;

import android.os.Bundle;

import java.util.Map;

public class HandlerMessage {
    private String command;
    private Bundle extraBundle;
    private Map<String, Object> parameters;

    public HandlerMessage(String command, Map<String, Object> parameters, Bundle extraBundle) {
        this.command = command;
        this.parameters = parameters;
        this.extraBundle = extraBundle;
    }

    /**
     * Builds a message with no extra Bundle, which LocalBroadcastFactory still puts into the
     * Intent as a null extra.
     */
    public HandlerMessage(String command, Map<String, Object> parameters) {
        this(command, parameters, null);
    }

    public String getCommand() {
        return command;
    }

    public Bundle getExtraBundle() {
        return extraBundle;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }
}
