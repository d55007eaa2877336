package com.alipay.android.phone.o2o.o2ocommon;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * String resource ids. Pass them to getString; the int itself is not the text.
 */
public final class R$string {
    public static final int bigimg_save = 1678245888;
    public static final int filter_ok = 1678245889;
    public static final int filter_reset = 1678245890;
    public static final int loading = 1678245891;

    public R$string() {
        if (Boolean.FALSE.booleanValue()) {
            ClassVerifier.class.toString();
        }
    }
}
