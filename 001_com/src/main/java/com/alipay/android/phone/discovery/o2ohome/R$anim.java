package com.alipay.android.phone.discovery.o2ohome;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Animation resource IDs. These are compile-time constants, so every class that reads one keeps
 * its own copy of the number and must be rebuilt whenever an ID here changes.
 */
public final class R$anim {
    public static final int fading_in = 1526988800;
    public static final int fading_out = 1526988801;
    public static final int homepage_slide_in_bottom = 1526988802;
    public static final int kb_cycle_rotation = 1526988803;
    public static final int locate_earch_translate = 1526988804;
    public static final int locate_icon_translate = 1526988805;
    public static final int slide_in_right = 1526988806;
    public static final int slide_out_right = 1526988807;
    public static final int vip_new_fading_in = 1526988808;
    public static final int vip_pic_slide_in_bottom = 1526988809;
    public static final int vip_pic_slide_in_top = 1526988810;

    public R$anim() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
