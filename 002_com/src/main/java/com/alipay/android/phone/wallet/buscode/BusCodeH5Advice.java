/*
 * Aspect advice around the framework's startApp call that can send the bus-code app to an H5 page
 * instead. onExecutionAround reads sourceId, appId and a start Bundle from the first three
 * arguments. For app id 60000098 with the native switch off and a qualifying start request, it
 * posts a BusCodeH5StartAppRunnable to the main looper and returns a Pair whose first element is
 * true; otherwise it returns null. isNativeOpen reads the switch from ConfigService, and the other
 * hooks only log.
 */
package com.alipay.android.phone.wallet.buscode;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class BusCodeH5Advice implements Advice {
    /**
     * Native stays open by default: a missing ConfigService, an empty or unparsable value, or the
     * value 0 all give true, and any other integer gives false. For example "1" returns false, and
     * "abc" throws NumberFormatException and returns true.
     */
    private static boolean isNativeOpen() {
        String configValue;
        LauncherApplicationAgent app = LauncherApplicationAgent.getInstance();
        ConfigService configService = (ConfigService) app.getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        if (configService == null) {
            return true;
        }
        configValue = configService.getConfig("buscode_native_open");
        LoggerFactory.getTraceLogger().info("BusCodeH5Advice", "isNativeOpen,configValue=" + configValue);
        if (TextUtils.isEmpty(configValue)) {
            return true;
        }
        try {
            switch (Integer.parseInt(configValue)) {
                case 0:
                    return true;
                default:
                    return false;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("BusCodeH5Advice", "getUploadLocationSwitch, e.getMessage=" + e.getMessage());
            return true;
        }
    }

    public Pair onCallAround(String className, Object obj, Object[] args) {
        LoggerFactory.getTraceLogger().info("BusCodeH5Advice", "onCallAround");
        return null;
    }

    public void onCallBefore(String className, Object obj, Object[] args) {
        LoggerFactory.getTraceLogger().info("BusCodeH5Advice", "onCallBefore");
    }

    public void onCallAfter(String className, Object obj, Object[] args) {
        LoggerFactory.getTraceLogger().info("BusCodeH5Advice", "onCallAfter");
    }

    public void onExecutionBefore(String className, Object obj, Object[] args) {
    }

    public void onExecutionAfter(String className, Object obj, Object[] args) {
        LoggerFactory.getTraceLogger().info("BusCodeH5Advice", "onExecutionAfter");
    }

    public Pair onExecutionAround(String className, Object obj, Object[] args) {
        Pair pair = null;
        LoggerFactory.getTraceLogger().info("BusCodeH5Advice", "onExecutionAround, args=" + args);
        String sourceId = "";
        String appId = "";
        Bundle startAppParam = null;
        // startApp passes three arguments, so anything shorter is left alone. Arguments of the
        // wrong type keep their defaults, which are empty strings and a null Bundle.
        if (args == null || args.length < 3) {
            return null;
        }
        if (args[0] instanceof String) {
            sourceId = (String) args[0];
        }
        if (args[1] instanceof String) {
            appId = (String) args[1];
        }
        if (args[2] instanceof Bundle) {
            startAppParam = (Bundle) args[2];
        }
        // isNativeOpen is consulted only for this app id, so other apps never cause a config read.
        if ("60000098".equals(appId) && !isNativeOpen()) {
            boolean isH5StartSourceId = false;
            // With a Bundle, the redirect happens only if its url contains the offline QR code
            // page path and busCodeToH5Page is not "true", so a request carrying
            // busCodeToH5Page=true passes through. With no Bundle, the redirect always happens.
            if (startAppParam != null) {
                String url = startAppParam.getString("url");
                if (!TextUtils.isEmpty(url) && url.contains("/www/offline_qrcode.html") && !"true".equals(startAppParam.getString("busCodeToH5Page"))) {
                    isH5StartSourceId = true;
                }
            } else {
                isH5StartSourceId = true;
            }
            if (isH5StartSourceId) {
                String targetSourceId = "200011235";
                LoggerFactory.getTraceLogger().info("BusCodeH5Advice", "targetAppId=" + targetSourceId);
                // Posted to the main looper, so the new start runs on the UI thread after this
                // advice has returned.
                new Handler(Looper.getMainLooper()).post(new BusCodeH5StartAppRunnable(this, sourceId, targetSourceId, startAppParam));
                // Only this path returns a non-null Pair; pair stays null in every other case.
                pair = new Pair(true, null);
            }
        }
        return pair;
    }
}
