package com.alipay.android.app.pay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The cashier's global settings: loaded from its "msp" properties file at start, then kept in the
 * static fields that the cashier reads (server url, versions, channel, debug and task flags).
 */
public class GlobalConstant {
    private static final String TAG = "GlobalConstant";

    public static boolean DEBUG = false;
    /** Whether the cashier SDK may be used at all. */
    public static boolean sdkEnabled = true;
    /** Set when the pay request came from the taobao client. */
    public static boolean fromTaobao = false;
    /** Whether each pay runs as its own task. */
    public static boolean MULTI_TASK_ENABLED = false;

    public static String APPID = "";
    public static String SDK_TYPE = "";
    public static String HTTP_URL = "";
    /** A gateway url that a caller handed over, taking the place of HTTP_URL. */
    public static String EXTERNAL_PROVIDED_HTTP_URL = null;
    public static String KERNEL_VERSION = "";
    public static String MSP_VERSION = "";
    public static String FROM_WHICH = "";

    /** The cashier activities open now, oldest first. */
    public static List<Activity> activityList = new ArrayList<Activity>();

    private static final Properties properties = new Properties();

    /** Reads properties from the stream; with override, values read replace those loaded before. */
    public static void loadProperties(Context context, InputStream in, boolean override) throws IOException {
        Properties loaded = new Properties();
        loaded.load(in);
        for (String key : loaded.stringPropertyNames()) {
            if (override || !properties.containsKey(key)) {
                properties.setProperty(key, loaded.getProperty(key));
            }
        }
    }

    /** Copies the loaded properties into the fields; a key that is missing leaves its field as it is. */
    public static void convertProperties(Context context) {
        APPID = properties.getProperty("APPID", APPID);
        SDK_TYPE = properties.getProperty("SDK_TYPE", SDK_TYPE);
        HTTP_URL = properties.getProperty("HTTP_URL", HTTP_URL);
        KERNEL_VERSION = properties.getProperty("KERNEL_VERSION", KERNEL_VERSION);
        MSP_VERSION = properties.getProperty("MSP_VERSION", MSP_VERSION);
        FROM_WHICH = properties.getProperty("FROM_WHICH", FROM_WHICH);
        MULTI_TASK_ENABLED = Boolean.parseBoolean(properties.getProperty("MULTI_TASK_ENABLED",
                String.valueOf(MULTI_TASK_ENABLED)));
        sdkEnabled = Boolean.parseBoolean(properties.getProperty("SDK_ENABLED", String.valueOf(sdkEnabled)));
        if (DEBUG) {
            Log.d(TAG, "properties " + properties);
        }
    }
}
