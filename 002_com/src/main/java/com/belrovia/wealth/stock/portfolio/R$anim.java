package com.belrovia.wealth.stock.portfolio;

/**
 * Animation resource IDs; each in and out animation is looked up separately.
 */
public final class R$anim {
    public static final int alpha_in = 637796352;
    public static final int alpha_out = 637796353;
    public static final int flipper_push_in = 637796354;
    public static final int flipper_push_out = 637796355;
    public static final int zoom_enter = 637796356;
    public static final int zoom_exit = 637796357;
}
