package com.alipay.phone.scancode.res;

/**
 * Dimension identifiers of the scan bundle, resolved through its resources. Each keeps the number
 * that config2.DimenRes holds for the same name.
 */
public final class DimenRes {
    public static final int scan_title_widget_padding = 1208483848;
    public static final int scan_title_widget_text_size = 1208483849;
}
