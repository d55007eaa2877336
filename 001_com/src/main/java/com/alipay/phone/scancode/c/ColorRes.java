package com.alipay.phone.scancode.c;

/**
 * Colour identifiers of the scan bundle, resolved through its resources. A name that config2.ColorRes also holds keeps
 * the same number there; the others follow after its highest one. Every id must stay distinct.
 */
public final class ColorRes {
    public static final int alipay_txt_color_white_alpha = 1208418305;
    public static final int color_white = 1208418307;
    public static final int my_qrcode = 1208418308;
}
