/*
 * Four final int constants, valued consecutively 0x1b040000 through 0x1b040003, give each
 * animation name its own distinct number.
 */
package com.alipay.mobile.onsitepay;

/**
 * Anim
 */
public final class Anim {
    public static final int popup = 0x1b040000;
    public static final int popup_layoutanim = 0x1b040001;
    public static final int slide_in_bottom = 0x1b040002;
    public static final int slide_out_bottom = 0x1b040003;
}
