package com.alipay.android.phone.o2o.o2ocommon;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Style resource ids, passed wherever a style or theme resource id is expected.
 */
public final class R$style {
    public static final int driftingDialog = 1678311424;
    public static final int filterMenuStyle = 1678311425;
    public static final int sortMenuStyle = 1678311426;
    public static final int starRatingBar = 1678311427;

    public R$style() {
        if (Boolean.FALSE.booleanValue()) {
            ClassVerifier.class.toString();
        }
    }
}
