package com.alipay.mobile.nebulabiz;

/**
 * Drawable resource ids used by the auth dialog, the long-click list dialog, the error pages and
 * the search bar. The values must match the packaged resource table.
 */
public final class R$drawable {
    public static final int h5_au_dialog_bg_blue = 0x29020000;
    public static final int h5_au_dialog_bg_white = 0x29020001;
    public static final int h5_au_dialog_close = 0x29020002;
    public static final int h5_auth_logo = 0x29020003;
    public static final int h5_list_dialog_item_single = 0x29020004;
    public static final int h5_list_dialog_item_single_press = 0x29020005;
    public static final int h5_network_error = 0x29020006;
    public static final int h5_no_network = 0x29020007;
    public static final int h5_search_bg = 0x29020008;
    public static final int h5_search_original = 0x29020009;
    public static final int list_dialog_item_bg = 0x2902000a;

    public R$drawable() {
    }
}
