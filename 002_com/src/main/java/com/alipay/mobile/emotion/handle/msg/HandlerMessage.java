/*
 * Holds a command string, a raw parameter map and an optional bundle; LocalBroadcastFactory makes
 * the command the Intent action and attaches the other two as extras.
 */
package com.alipay.mobile.emotion.handle.msg;

import android.os.Bundle;

import java.util.Map;

/**
 * Common Message Structure
 */
@SuppressWarnings("rawtypes")
public class HandlerMessage{

    public HandlerMessage(String command, Map params) {
        // The two-argument form leaves the bundle null.
        this(command, params, null);
    }
    
    @SuppressWarnings("unused")
    public HandlerMessage(String command, Map params, Bundle extBundle) {
        super();
        this.command = command;
        this.parameters = params;
        this.extraBundle = extBundle;
    }

    private String command;

    private Map parameters;

    private Bundle extraBundle;

    public String getCommand() {
        return command;
    }

    public Bundle getExtraBundle() {
        return extraBundle;
    }

    public Map getParameters() {
        return parameters;
    }
}
