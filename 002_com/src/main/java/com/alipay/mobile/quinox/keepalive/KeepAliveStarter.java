package com.alipay.mobile.quinox.keepalive;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.quinox.utils.TraceLogger;

/**
 * Starts the services of a keep-alive pair. A process of the pair starts its partner; any other
 * process of the app starts both.
 */
public class KeepAliveStarter {
    private static final String TAG = "KA";

    public static void start2(Context context, KeepAlivePair pair, String processName) {
        KeepAliveConfig partner = pair.partnerOf(processName);
        if (partner != null) {
            startService(context, partner);
        } else {
            startService(context, pair.first);
            startService(context, pair.second);
        }
    }

    private static void startService(Context context, KeepAliveConfig config) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context.getPackageName(), config.serviceName));
            context.startService(intent);
            TraceLogger.i(TAG, "start keep alive service: " + config);
        } catch (Throwable t) {
            TraceLogger.w(TAG, "start keep alive service failed: " + config, t);
        }
    }
}
