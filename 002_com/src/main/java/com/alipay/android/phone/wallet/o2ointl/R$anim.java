package com.alipay.android.phone.wallet.o2ointl;

/**
 * Animation resource IDs use the Android layout 0xPPTTEEEE. Here the package byte is 0x6A, the
 * type byte is 0x04, and intl_home_kb_cycle_rotation is entry 0.
 */
public final class R$anim {
    public static final int intl_home_kb_cycle_rotation = 1778647040;
    public static final int widget_favorite_icon = 1778647041;
}
