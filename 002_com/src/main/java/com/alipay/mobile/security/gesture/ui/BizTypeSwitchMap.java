/*
 * Lookup table from each BizType ordinal to a small case number, filled once when the class is
 * initialised.
 */
package com.alipay.mobile.security.gesture.ui;

/* Maps BizType ordinals to case indices for switch statements */
final class BizTypeSwitchMap {
    /**
     * Sized to the number of enum constants; any constant not assigned below keeps the default
     * value 0.
     */
    static final int[] BIZ_TYPE = new int[GesturePasswordSetActivity.BizType.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant at run time
        // still leaves the others filled.
        try {
            BIZ_TYPE[GesturePasswordSetActivity.BizType.OPENPASSWORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BIZ_TYPE[GesturePasswordSetActivity.BizType.CLOSEPASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BIZ_TYPE[GesturePasswordSetActivity.BizType.SHOWORBIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            BIZ_TYPE[GesturePasswordSetActivity.BizType.HIDEORBIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            BIZ_TYPE[GesturePasswordSetActivity.BizType.MODIFYPASSWORD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
