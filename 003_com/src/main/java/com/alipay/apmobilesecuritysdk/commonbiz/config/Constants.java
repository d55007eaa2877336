/*
 * Holds the RDS location switch as a mutable static flag that starts enabled. The flag is updated
 * from a JSON string delivered by the RDS config listener.
 */
package com.alipay.apmobilesecuritysdk.commonbiz.config;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * used to store config.
 */
public class Constants {

    // ApSecuritySdk/RDS configs
    public static boolean rdslbsSwitchEnabled = true;

    public static void applyRdsConfig(String rdsConfig) {
        if (!TextUtils.isEmpty(rdsConfig)) {
            try {
                JSONObject configJson = new JSONObject(rdsConfig);
                if (configJson.has("rdslbs_switch")) {
                    // Only the exact string "true" keeps the switch on; "TRUE" or 1 turn it off.
                    // Empty input, malformed JSON or a missing key leave the flag unchanged.
                    rdslbsSwitchEnabled = TextUtils.equals("true", configJson.getString("rdslbs_switch"));
                }
            } catch (Throwable e) {
                // ignore
            }
        }
    }
}
