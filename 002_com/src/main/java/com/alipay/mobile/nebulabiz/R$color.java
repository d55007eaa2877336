package com.alipay.mobile.nebulabiz;

/**
 * Color resource ids. Each value must match its entry in the packaged resource table.
 */
public final class R$color {
    public static final int H5_AU_COLOR_SEARCH_INPUT_HINT = 0x29060000;
    public static final int H5_AU_COLOR_SEARCH_INPUT_ICON = 0x29060001;

    public R$color() {
    }
}
