/*
 * Stand-in for the template engine's event: one call from a template's script to a native plugin,
 * an action name with its arguments (a JSON string). Only the members the project's plugins use.
 */
package com.alipay.android.app.birdnest.event;

public class BNEvent {
    private final String action;
    private final String args;

    public BNEvent(String action, String args) {
        this.action = action;
        this.args = args;
    }

    public String getAction() {
        return action;
    }

    public String getArgs() {
        return args;
    }
}
