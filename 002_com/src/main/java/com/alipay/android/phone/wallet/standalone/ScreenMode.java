/*
 * Holds the two screen mode constants in order; copyModes returns a clone so callers cannot change
 * the shared array.
 */
package com.alipay.android.phone.wallet.standalone;

final class ScreenMode {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    private static final int[] modes;

    static {
        int[] iArr = new int[MODE_TWO];
        iArr[0] = MODE_ONE;
        iArr[MODE_ONE] = MODE_TWO;
        modes = iArr;
    }

    public static int[] copyModes() {
        return modes.clone();
    }
}
