package com.alipay.android.app.hardwarepay.watch;

import com.alipay.android.app.util.LogUtils;

import org.json.JSONObject;

/**
 * Watch operations of the cashier: it keeps the cashier server's session of the watch flow and
 * hands an operation to the paired watch; no watch is reachable from this program, so an operation
 * is only logged as not sent.
 */
public class WatchOperator {
    private String session;

    public synchronized String loadSession() {
        return session;
    }

    public synchronized void saveSession(String session) {
        this.session = session;
    }

    public static void operate(JSONObject params) {
        LogUtils.record(4, "WatchOperator", "watch not reachable, operation not sent");
    }
}
