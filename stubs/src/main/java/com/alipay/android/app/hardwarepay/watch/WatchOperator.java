/*
 * Stand-in for the pay engine's watch operator (the watch makers' pay channel and the link to the
 * watch are not here). It keeps the cashier server's session of the watch flow; with no watch to
 * reach, an operation sends nothing.
 */
package com.alipay.android.app.hardwarepay.watch;

import org.json.JSONObject;

public class WatchOperator {
    private String session;

    public synchronized String loadSession() {
        return session;
    }

    public synchronized void saveSession(String session) {
        this.session = session;
    }

    /** Would hand the operation to the paired watch; there is none here. */
    public static void operate(JSONObject params) {
    }
}
