// Stand-in for the client table of a phone maker's push SDK (outside SDK; its push server is not
// reached here, so no client channel is ever registered). Only the members the project calls.
package com.xiaomi.push.service;

public class aq {
    private static final aq INSTANCE = new aq();

    /** The bind state of a client channel. */
    public enum c {
        unbind, binding, binded
    }

    /** One client channel: its channel id, its user and its bind state. */
    public static class b {
        public String h;
        public String b_3;
        public c m = c.unbind;

        public void a(c state, int action, int reason, String message, String extra) {
            this.m = state;
        }
    }

    public static aq a() {
        return INSTANCE;
    }

    /** The client of the channel for the user: none is registered here. */
    public b b(String channelId, String user) {
        return null;
    }

    /** Drops every client for the reason given; there are none here. */
    public void a(String reason) {
    }
}
