package com.alipay.android.phone.discovery.o2ohome;

/**
 * Animation resource IDs with type byte 0x04. For example, slide_in_right is 0x5b040002, entry 2
 * of that type.
 */
public final class R$anim
{

    public static final int locate_earch_translate = 0x5b040000;
    public static final int locate_icon_translate = 0x5b040001;
    public static final int slide_in_right = 0x5b040002;
    public static final int slide_out_right = 0x5b040003;

    public R$anim()
    {
    }
}
