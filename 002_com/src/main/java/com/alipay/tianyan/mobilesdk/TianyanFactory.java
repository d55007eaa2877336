package com.alipay.tianyan.mobilesdk;

/**
 * Holds the TianyanContext that the monitor binds at its setup.
 */
public class TianyanFactory {
    private static volatile TianyanContext tianyanContext;

    public static void bind(TianyanContext context) {
        tianyanContext = context;
    }
}
