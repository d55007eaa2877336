/*
 * Holds twenty-seven int constants keyed by view id name. The class has no methods and is read
 * only through its static fields.
 */
package com.alipay.phone.scancode.config2;

/**
 * Fields are sorted by name, not by value. The values are all distinct and fill 1208549376
 * (scan_frag_container) to 1208549402 (my_qrcode) with no gaps, so the next unused number is above
 * that range. my_qrcode here is a separate constant from the one in ColorRes.
 */
public final class IdRes {
    public static final int a3d_container = 1208549384;
    public static final int angle_bar_view = 1208549395;
    public static final int back_press = 1208549383;
    public static final int bottom_view = 1208549394;
    public static final int center_metro_view = 1208549393;
    public static final int container = 1208549380;
    public static final int control_img = 1208549378;
    public static final int control_name_text = 1208549379;
    public static final int export_container = 1208549382;
    public static final int inform_text_img = 1208549377;
    public static final int loading_tip = 1208549399;
    public static final int loading_tip_text = 1208549400;
    public static final int loading_tip_view = 1208549391;
    public static final int ma_album = 1208549398;
    public static final int main_container = 1208549397;
    public static final int my_qrcode = 1208549402;
    public static final int scale_finder_view = 1208549385;
    public static final int scan_frag_container = 1208549376;
    public static final int scan_ray_container = 1208549389;
    public static final int scan_ray_view = 1208549390;
    public static final int surfaceView = 1208549381;
    public static final int titleBar = 1208549396;
    public static final int titleBar_album = 1208549387;
    public static final int titleBar_back = 1208549386;
    public static final int titleBar_center = 1208549388;
    public static final int torch_view = 1208549392;
    public static final int txt_qr_barcode_tip = 1208549401;
}
