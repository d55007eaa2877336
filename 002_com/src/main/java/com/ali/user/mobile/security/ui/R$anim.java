package com.ali.user.mobile.security.ui;

/**
 * IDs here are consecutive, 2030305280 through 2030305282, one per animation entry.
 */
public final class R$anim {
    public static final int anim_carrier_rotate = 2030305280;
    public static final int anim_choice_enter = 2030305281;
    public static final int anim_choice_exit = 2030305282;
}
