package com.alipay.android.phone.wealth.common;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Layout resource IDs, copied into callers at compile time. Pass them to an inflater.
 */
public final class R$layout
{
    public static final int default_flow_tip_view_box = 0x51030000;
    public static final int default_load_more = 0x51030001;
    public static final int number_key_layout = 0x51030002;
    public static final int popup_float_view = 0x51030003;

    public R$layout()
    {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
