package com.belrovia.wealth.portfolio;

/**
 * Animation resource ids. 637796352 is 0x26040000: package byte 0x26, type byte 0x04, entry 0. The
 * other five follow it in order.
 */
public final class R$anim {
    public static final int alpha_in = 637796352;
    public static final int alpha_out = 637796353;
    public static final int flipper_push_in = 637796354;
    public static final int flipper_push_out = 637796355;
    public static final int zoom_enter = 637796356;
    public static final int zoom_exit = 637796357;
}
