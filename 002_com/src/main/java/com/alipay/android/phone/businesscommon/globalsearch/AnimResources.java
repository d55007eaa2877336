/*
 * Fixed, distinct integer resource ID constants for the module's animation resources.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

public final class AnimResources {
    public static final int alipay_left_in = 0x66040000;
    public static final int alipay_left_out = 0x66040001;
    public static final int alipay_right_in = 0x66040002;
    public static final int alipay_right_out = 0x66040003;
    public static final int icon_refresh_anim = 0x66040004;
}
