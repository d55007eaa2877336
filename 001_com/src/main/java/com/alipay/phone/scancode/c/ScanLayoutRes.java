package com.alipay.phone.scancode.c;

/**
 * Layout identifiers of the scan bundle, resolved through its resources. A name that config2.LayoutRes also holds keeps
 * the same number there; the others follow after its highest one. Every id must stay distinct.
 */
public final class ScanLayoutRes {
    public static final int activity_scan = 1208156160;
    public static final int bf_item_view = 1208156161;
    public static final int center_metro_layout = 1208156166;
    public static final int custom_progress_dialog = 1208156167;
    public static final int goods_purchase_form = 1208156168;
    public static final int torch_layout = 1208156169;
    public static final int view_loading_tip = 1208156170;
}
