/*
 * Holds search settings in static fields and reloads them from the app's ConfigService when
 * refreshConfig is called. Several values are fixed in code rather than read from config. Other
 * values are read from config keys, with parsing errors logged and older or default values kept.
 * Getters just return the current statics, so results before the first successful refresh are the
 * field initializers.
 */
package com.alipay.android.phone.globalsearch.core;

import android.text.TextUtils;

import com.alipay.android.app.json.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

public final class SearchConfig {
    /**
     * This and the next few statics stay at their Java defaults (false, 0) until refreshConfig
     * finds a ConfigService.
     */
    private static boolean searchEnabled;
    private static long requestTimeSpan;
    private static boolean transferEnabled;
    private static int searchVersion;
    private static boolean voiceAssistantShown = true;
    private static int transferMode;
    private static float hotWeight = 0.0f;
    private static boolean ready = true;
    private static String transferRemarkText = null;
    private static String transferRemarkSchema = null;
    private static int inputRequestInterval;
    private static int deleteRequestInterval;

    /**
     * isAdd picks the input interval, and otherwise the delete interval is used. An unset or zero
     * value becomes 500. For example, config "0" yields 500, while "300" yields 300.
     */
    public static int getMinRequestInterval(boolean isAdd) {
        int interval = isAdd ? inputRequestInterval : deleteRequestInterval;
        return interval == 0 ? 500 : interval;
    }

    /**
     * Returns null when no ConfigService is available.
     */
    public static String getConfigValue(String key) {
        ConfigService configService = getConfigService();
        if (configService != null) {
            return configService.getConfig(key);
        }
        return null;
    }

    /**
     * Without a ConfigService nothing is changed, so every field keeps its previous value.
     */
    public static void refreshConfig() {
        ConfigService configService = getConfigService();
        if (configService != null) {
            // Fixed at 200 here, which makes searchEnabled always true after a successful refresh.
            requestTimeSpan = 200;
            searchEnabled = requestTimeSpan > 0;
            transferEnabled = false;
            searchVersion = 7;
            transferMode = -1;
            String config = configService.getConfig("SEARCH_TRANSFER_REMARK");
            if (!TextUtils.isEmpty(config)) {
                try {
                    JSONObject jSONObject = new JSONObject(config);
                    // If only the text key parses, the text is kept even though reading the schema
                    // then throws.
                    transferRemarkText = jSONObject.getString("TRANSFER_REMARK_TEXT");
                    transferRemarkSchema = jSONObject.getString("TRANSFER_REMARK_SEARCH_SCHEMA");
                } catch (Exception e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
            }
            config = configService.getConfig("SEARCH_SHOW_VOICE_ASSISTANT");
            // An empty or missing value leaves the previous flag in place. Any non-empty value
            // other than "false" or "no" (in any case) shows the assistant.
            if (!TextUtils.isEmpty(config)) {
                if ("false".equalsIgnoreCase(config) || "no".equalsIgnoreCase(config)) {
                    voiceAssistantShown = false;
                } else {
                    voiceAssistantShown = true;
                }
                LogCatLog.d("speech", "config : " + config + " , isshow : " + voiceAssistantShown);
            }
            config = configService.getConfig("MIN_REQUEST_TIME_SPAN");
            if (!TextUtils.isEmpty(config)) {
                // Either a single number or a JSON object with separate INPUT/DELETE values
                try {
                    // A plain number such as "300" sets both intervals to 300.
                    inputRequestInterval = Integer.valueOf(config).intValue();
                    deleteRequestInterval = inputRequestInterval;
                } catch (Exception e2) {
                    LogCatLog.printStackTraceAndMore(e2);
                    try {
                        // This fallback handles a form like {"INPUT":"200","DELETE":"400"}, which
                        // gives 200 and 400. If INPUT parses but DELETE fails, the new input value
                        // is kept with the old delete value.
                        JSONObject jSONObject2 = new JSONObject(config);
                        inputRequestInterval = Integer.valueOf(jSONObject2.getString("INPUT")).intValue();
                        deleteRequestInterval = Integer.valueOf(jSONObject2.getString("DELETE")).intValue();
                    } catch (Exception e22) {
                        LogCatLog.printStackTraceAndMore(e22);
                    }
                }
            }
            String config2 = configService.getConfig("SEARCH_HOT_WEIGHT_ARG");
            try {
                // A missing key gives a null string here. The parse then throws, and the weight
                // resets to 0.
                hotWeight = Float.valueOf(config2).floatValue();
            } catch (Exception e3) {
                hotWeight = 0.0f;
            }
            // This only runs when a ConfigService exists. The field already starts as true.
            ready = true;
        }
    }

    public static boolean isTransferEnabled() {
        return transferEnabled;
    }

    public static boolean isVoiceAssistantShown() {
        return voiceAssistantShown;
    }

    public static int getSearchVersion() {
        return searchVersion;
    }

    public static boolean isSearchEnabled() {
        return searchEnabled;
    }

    public static long getRequestTimeSpan() {
        return requestTimeSpan;
    }

    public static int getTransferMode() {
        return transferMode;
    }

    public static float getHotWeight() {
        return hotWeight;
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * When no remark text was configured, a built-in format string with one %s placeholder is
     * stored and returned.
     */
    public static String getTransferRemarkText() {
        if (TextUtils.isEmpty(transferRemarkText)) {
            transferRemarkText = "\u67e5\u770b%s\u76f8\u5173\u7684\u8f6c\u8d26\u5907\u6ce8";
        }
        return transferRemarkText;
    }

    public static String getTransferSearchSchema() {
        return transferRemarkSchema;
    }

    private static ConfigService getConfigService() {
        return (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
    }
}
