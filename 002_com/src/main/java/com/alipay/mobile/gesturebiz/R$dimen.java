package com.alipay.mobile.gesturebiz;

/**
 * Type byte 05; 1862598656 is 0x6F050000, and these four entries run from 0 to 3.
 */
public final class R$dimen
{
    public static final int gesture_set_margin_bottom         = 1862598656;
    public static final int gesture_set_margin_top  = 1862598657;
    public static final int gesture_verify_margin_bottom    = 1862598658;
    public static final int gesture_verify_margin_top         = 1862598659;
}
