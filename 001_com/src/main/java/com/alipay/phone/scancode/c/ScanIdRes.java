package com.alipay.phone.scancode.c;

/**
 * View identifiers of the scan bundle, resolved through its resources. A name that config2.IdRes also holds keeps
 * the same number there; the others follow after its highest one. Every id must stay distinct.
 */
public final class ScanIdRes {
    public static final int control_img = 1208549378;
    public static final int control_name_text = 1208549379;
    public static final int discountDesc = 1208549403;
    public static final int discountSection = 1208549404;
    public static final int exception_info_view = 1208549405;
    public static final int goods_titlebar = 1208549406;
    public static final int inform_text_img = 1208549377;
    public static final int loading_tip_text = 1208549400;
    public static final int nextBtn = 1208549407;
    public static final int norm_info_view = 1208549408;
    public static final int origPrice = 1208549409;
    public static final int price = 1208549410;
    public static final int productNameTableView = 1208549411;
    public static final int scan_frag_container = 1208549376;
    public static final int supplierNameTableView = 1208549412;
    public static final int torch_image_view = 1208549413;
    public static final int torch_tips_view = 1208549414;
}
