/*
 * Two int display-mode constants, FIRST = 1 and SECOND = 2, and FIRST is passed as a show
 * position.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

/**
 * 广告位显示模式
 */
final class AdDisplayMode {

    public static final int FIRST = 1;

    public static final int SECOND = 2;

    private static final int[] MODE_VALUES = new int[]{
            FIRST,
            SECOND
    };
}
