/*
 * Holds shared static settings: key strings, two code-type values, a captureEnabled flag starting
 * false, and four step delays.
 */
package com.alipay.mobile.onsitepay.common.config;

public final class PayConfig {
    public static String captureCodeTypeKey = "captureCodeType";
    public static boolean captureEnabled = false;
    public static String captureHintKey = "captureHint";
    public static String codeTypeOne = "1";
    public static String codeTypeTwo = "2";
    public static String paymentConfigKey = "paymentConfig";
    public static final long[] stepDelays = {0, 50, 50, 50};
}
