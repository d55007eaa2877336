package com.alipay.android.phone.discovery.o2ohome;

/**
 * Animation resource identifiers. The values must match the packaged resources.
 */
public final class R$anim {
    public static final int locate_earch_translate = 1526988800;
    public static final int locate_icon_translate = 1526988801;
}
