package com.alipay.mobile.nebulabiz;

/**
 * View ids from this package's layouts. Code that calls findViewById with one of these only gets a
 * view when the inflated layout declares that id. The values must stay unique within the id type.
 */
public final class R$id {
    public static final int h5_audialog_banner_bg = 0x2907000a;
    public static final int h5_audialog_banner_close = 0x29070008;
    public static final int h5_audialog_banner_container = 0x29070006;
    public static final int h5_audialog_banner_title = 0x29070009;
    public static final int h5_audialog_banner_title_container = 0x29070007;
    public static final int h5_audialog_container = 0x29070005;
    public static final int h5_audialog_content_auth_content = 0x2907000e;
    public static final int h5_audialog_content_auth_isv_tip = 0x29070010;
    public static final int h5_audialog_content_auth_protocol = 0x29070012;
    public static final int h5_audialog_content_auth_realcontent = 0x2907000f;
    public static final int h5_audialog_content_auth_title = 0x2907000c;
    public static final int h5_audialog_content_container = 0x2907000b;
    public static final int h5_audialog_footer_confirm = 0x29070015;
    public static final int h5_audialog_footer_container = 0x29070013;
    public static final int h5_audialog_footer_reject = 0x29070014;
    public static final int h5_search_bar = 0x29070018;
    public static final int horizontal_divider1 = 0x2907000d;
    public static final int horizontal_divider2 = 0x29070011;
    public static final int keyboard_container = 0x29070016;
    public static final int lottie_animation_view = 0x29070017;
    public static final int lottie_layer_name = 0x29070003;
    public static final int my_longclickdialog_itemtxt = 0x29070004;
    public static final int none = 0x29070000;
    public static final int strong = 0x29070002;
    public static final int weak = 0x29070001;

    public R$id() {
    }
}
