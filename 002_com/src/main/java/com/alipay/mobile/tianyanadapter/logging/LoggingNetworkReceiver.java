/*
 * Connects network state to the logging context. It registers a change listener with the network
 * manager and installs a NetworkInfoGetter. The getter answers availability from the system and
 * connection state from the listener's static flag. Both objects are kept in static fields, so a
 * second setup call replaces them and registers another listener.
 */
package com.alipay.mobile.tianyanadapter.logging;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.network.NetworkInfoGetter;
import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.alipay.pushsdk.push.amnet.AmnetAdapter;

public class LoggingNetworkReceiver {

    public static final String TAG = "LoggingNetworkReceiver";
    public static LoggingGeneralListener loggingGeneralListener = null;
    public static NetworkInfoGetter networkInfoGetter = null;

    public static void setupNetworkChangeReceiver() {
        LoggerFactory.getTraceLogger().info(TAG, "setupNetworkChangeReceiver!");

        loggingGeneralListener = new LoggingGeneralListener();
        AmnetAdapter.getAmnetManager().addGeneraEventListener(loggingGeneralListener);

        networkInfoGetter = new NetworkInfoGetter() {
            @Override
            public final boolean isNetworkAvailable() {
                // Starts as true, so a failure to reach the context or the system reports the
                // network as available rather than unavailable.
                boolean result = true;
                try {
                    Context context = LoggerFactory.getLogContext().getApplicationContext();
                    result = NetworkUtils.isNetworkAvailable(context);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, "isNetworkAvailable,e=" + e);
                }
                return result;
            }
            @Override
            public final boolean isConnect() {
                // Reads the flag that the registered listener updates, so it stays false until a
                // connect event arrives.
                return LoggingGeneralListener.isConnect;
            }
        };

        LoggerFactory.getLogContext().setNetworkInfoGetter(networkInfoGetter);

        LoggerFactory.getTraceLogger().info(TAG, "setupNetworkChangeReceiver! finish");
    }

}
