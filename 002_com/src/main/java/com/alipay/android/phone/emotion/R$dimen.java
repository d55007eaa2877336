package com.alipay.android.phone.emotion;

public final class R$dimen {
    /**
     * This is a resource id and must be resolved through Resources before it can be used as a
     * size.
     */
    public static final int line_width = 1090977792;
}
