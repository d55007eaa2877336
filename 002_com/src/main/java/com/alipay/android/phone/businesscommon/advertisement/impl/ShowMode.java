/*
 * Holds the int show modes carried by ActivitySpaceInfoCallback: MODE_ONE is set to 1 in the
 * static block, and MODE_TWO is 2.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

// Show modes kept as int constants
final class ShowMode {
    public static final int MODE_ONE;
    public static final int MODE_TWO = 2;
    private static final int[] values;

    static {
        int i = 1;
        MODE_ONE = i;
        values = new int[]{i, 2};
    }
}
