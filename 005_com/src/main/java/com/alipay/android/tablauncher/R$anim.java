package com.alipay.android.tablauncher;

/**
 * Animation ids: the second byte 0x04 marks the type and the low two bytes mark the entry.
 */
public final class R$anim {
    public static final int car_rotate                = 0x24040000;
    public static final int cloud_rotate              = 0x24040001;
    public static final int translate_anim_left2right = 0x24040002;
    public static final int translate_anim_right2left = 0x24040003;
}
