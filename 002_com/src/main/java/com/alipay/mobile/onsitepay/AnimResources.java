/*
 * Holds four animation constants, all with the high half 0x6c04, numbered 0x0000 to 0x0003 in
 * declaration order.
 */
package com.alipay.mobile.onsitepay;

public final class AnimResources {
    public final static int popup=0x6c040000;
    public final static int popup_layoutanim=0x6c040001;
    public final static int slide_in_bottom=0x6c040002;
    public final static int slide_out_bottom=0x6c040003;
}
