package com.alipay.phone.scancode.c;

/**
 * Drawable identifiers of the scan bundle, resolved through its resources. A name that config2.DrawableRes also holds keeps
 * the same number there; the others follow after its highest one. Every id must stay distinct.
 */
public final class DrawableRes {
    public static final int ctrl_ar_icon = 1208090624;
    public static final int ctrl_ar_norm = 1208090625;
    public static final int ctrl_scan_icon = 1208090626;
    public static final int ctrl_scan_norm = 1208090627;
    public static final int df_common_icon = 1208090643;
    public static final int df_icon_image = 1208090644;
    public static final int df_top_image = 1208090645;
    public static final int progress_dialog_bg = 1208090646;
    public static final int scan_shortcut_icon = 1208090638;
}
