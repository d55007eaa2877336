/*
 * Defines three rate levels, slow 1, medium 2 and fast 3, and keeps them in ascending order in a
 * private array.
 */
package com.alipay.rdssecuritysdk.v3.sensor;

final class SensorRateLevels {
    public static final int RATE_SLOW;
    public static final int RATE_MEDIUM;
    public static final int RATE_FAST;
    private static final int[] rates;

    static {
        int i = 1;
        RATE_SLOW = i;
        int i2 = 2;
        RATE_MEDIUM = i2;
        int i3 = 3;
        RATE_FAST = i3;
        rates = new int[]{RATE_SLOW, RATE_MEDIUM, RATE_FAST};
    }
}
