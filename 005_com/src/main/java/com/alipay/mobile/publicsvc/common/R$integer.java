package com.alipay.mobile.publicsvc.common;

/**
 * Integer resource id, looked up by name.
 */
public final class R$integer {
    public static final int default_circle_indicator_orientation = 1141571584;
}
