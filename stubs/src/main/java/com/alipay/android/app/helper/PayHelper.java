/*
 * Stand-in for the pay engine's helper (the engine and the live connection to its server are not
 * rebuilt): there is no server to connect to, so createLiveConnection opens nothing.
 */
package com.alipay.android.app.helper;

import android.content.Context;

public class PayHelper {
    private static PayHelper instance;

    private final Context context;

    private PayHelper(Context context) {
        this.context = context;
    }

    public static synchronized PayHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PayHelper(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    /** Makes the helper for the given context, as getInstance does. */
    public static void init(Context context) {
        getInstance(context);
    }

    /** Opens the engine's live connection to its server; the server is not here. */
    public void createLiveConnection() {
    }
}
