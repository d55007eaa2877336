/*
 * Writes and clears a fixed set of entries in the Security Guard dynamic data store through
 * SecurityGuardHelper. Each method builds a new helper from the launcher's application context, so
 * every call runs the SDK initializer again before touching the store.
 */
package com.alipay.mobile.security.otp.service;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * 安全存储数据读写
 *
 */
public class SSDataHelper {

    public static final String KEY_EXPIRY_TIME = "m_b";
    public static final String KEY_ALGORITEM = "m_a";
    public static final String KEY_CURRENT_MODE = "m_cm";

    /**
     * 清空存储的键值
     */
    public static void clearKeyValues() {
        // Clears a to d and the m_a and m_b entries but not m_cm, which clearMode clears
        // separately.
        SecurityGuardHelper gds = new SecurityGuardHelper(
                LauncherApplicationAgent.getInstance()
                        .getApplicationContext());
        gds.clearString("a");
        gds.clearString("b");
        gds.clearString("c");
        gds.clearString("d");
        gds.clearString(KEY_ALGORITEM);
        gds.clearString(KEY_EXPIRY_TIME);
    }

    public static void clearMode() {
        SecurityGuardHelper gds = new SecurityGuardHelper(
                LauncherApplicationAgent.getInstance()
                        .getApplicationContext());
        gds.clearString(KEY_CURRENT_MODE);
    }

    /**
     * 写入a、b、c、d四项
     */
    public static void write(String gateValue, String ownerOtpKey,
                             String ninject, String strResetTimes) {
        SecurityGuardHelper gds = new SecurityGuardHelper(
                LauncherApplicationAgent.getInstance()
                        .getApplicationContext());
        // The stored order differs from the parameter order: a holds ownerOtpKey and b holds
        // gateValue.
        gds.putString("a", ownerOtpKey);
        gds.putString("b", gateValue);
        gds.putString("c", ninject);
        gds.putString("d", strResetTimes);
    }

    /**
     * Stores one value under any key, such as the KEY_ constants above.
     */
    public static void writeSingle(String keyvalue, String value) {
        SecurityGuardHelper gds = new SecurityGuardHelper(
                LauncherApplicationAgent.getInstance()
                        .getApplicationContext());
        gds.putString(keyvalue, value);
    }


}
