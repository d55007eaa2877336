package com.alipay.mobile.nebula;

/**
 * Animation resource ids. Each value must match its entry in the packaged resource table, or a
 * lookup finds a different animation or none.
 */
public final class R$anim {
    public static final int h5_tabswitch_in = 1275330560;
    public static final int h5_tabswitch_out = 1275330561;
    public static final int h5_translate_in_left = 1275330562;
    public static final int h5_translate_in_right = 1275330563;
    public static final int h5_translate_out_left = 1275330564;
    public static final int h5_translate_out_right = 1275330565;
}
