package com.alipay.android.phone.o2o.o2ocommon;

/**
 * Integer resource identifiers. frame_1 does not hold the number 1; read the value with
 * Resources.getInteger.
 */
public final class R$integer {
    public static final int frame_1 = 1678311424;
    public static final int frame_2 = 1678311425;
    public static final int frame_3 = 1678311426;
}
