/*
 * Holds the router mode constant read by RouterPipeline; the class cannot be instantiated.
 */
package com.alipay.mobile.pagerouter;

final class RouterFlags {
    public static final int defaultMode = 1;
    private static final int[] modes = {defaultMode};

    private RouterFlags() {
    }
}
