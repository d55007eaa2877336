/*
 * Reports which host the module runs in, fixed when the class loads from CURRENT_CHANNEL: while it
 * is ALIPAY, isAlipay returns true and isWealth stays false.
 */
package com.belrovia.wealth.stockcommon.utils;

/**
 * 提供shell宿主，APP宿主的兼容方案
 *
 */
public class StockCompat {
    private static final String CHANNEL_ALIPAY = "ALIPAY";
    private static final String CHANNEL_WEALTH = "WEALTH";
    private static final String CURRENT_CHANNEL = CHANNEL_ALIPAY;

    private static boolean isAlipay = false;
    private static boolean isWealth = false;

    private static boolean hasInitialized = false;

    static {
        isAlipay = CURRENT_CHANNEL.equals(CHANNEL_ALIPAY);
        hasInitialized = true;
    }

    /**
     * The static block sets the flag before any static method can run, so this check does not
     * throw once the class has loaded.
     */
    private static void checkInitialization() {
        if(!hasInitialized)
            throw new ExceptionInInitializerError("CompatInitialize must be initialize first");
    }

    public static boolean isAlipay() {
        checkInitialization();
        return isAlipay;
    }

    public static boolean isWealth() {
        checkInitialization();
        return isWealth;
    }
}
