package com.alipay.mobile.nebulabiz;

/**
 * Layout resource ids. Each value must match its entry in the packaged resource table.
 */
public final class R$layout {
    public static final int h5_auth_dialog = 0x29030000;
    public static final int h5_keyboard_container = 0x29030001;
    public static final int h5_lottie_animation_view = 0x29030002;
    public static final int h5_search_bar = 0x29030003;

    public R$layout() {
    }
}
