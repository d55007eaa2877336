package com.alipay.android.phone.discovery.o2ohome;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Style and theme IDs, consecutive in name order; AppBaseTheme holds the lowest value.
 */
public final class R$style {
    public static final int AppBaseTheme = 1527316480;
    public static final int AppTheme = 1527316481;
    public static final int activity_animation = 1527316482;
    public static final int activity_translucent = 1527316483;
    public static final int dialog_animation = 1527316484;
    public static final int dialog_fourboy = 1527316485;

    public R$style() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
