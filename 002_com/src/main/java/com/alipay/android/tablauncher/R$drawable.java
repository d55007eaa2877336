package com.alipay.android.tablauncher;

/**
 * Drawable resource IDs. Each value must match the packaged resource table, so no entry is
 * renumbered by hand.
 */
public final class R$drawable
{
    public static final int checkbox_disable = 604110848;
    public static final int checkbox_focus = 604110849;
    public static final int checkbox_normal_new = 604110850;
    public static final int checkbox_press = 604110851;
    public static final int checkbox_style = 604110852;
    public static final int guide_selector = 604110853;
    public static final int tab_black_bg = 604110854;
    public static final int user_close_btn = 604110855;
    public static final int window_corner_bg = 604110856;
}
