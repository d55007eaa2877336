package com.alipay.android.phone.mobilesdk.cmd.apkcmdtools;

import android.content.Context;

/**
 * The context the command tools work with, set by the command before it runs.
 */
public class CommandConfig {
    private static Context context;

    /**
     * Keeps the application context, so a command never holds on to an activity.
     */
    public static void initial(Context ctx) {
        if (ctx == null) {
            return;
        }
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
