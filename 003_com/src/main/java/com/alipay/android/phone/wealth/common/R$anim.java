package com.alipay.android.phone.wealth.common;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Animation resource IDs. As static final ints they are copied into callers at compile time, so
 * callers must be rebuilt when a value changes.
 */
public final class R$anim
{
    public static final int dialog_enter = 0x51040000;
    public static final int dialog_exit = 0x51040001;
    public static final int hide_anim = 0x51040002;
    public static final int push_down_out = 0x51040003;
    public static final int push_up_in = 0x51040004;
    public static final int show_anim = 0x51040005;

    public R$anim()
    {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
