package com.ali.user.mobile.security.ui;

/**
 * Layout ids for setContentView or LayoutInflater.inflate. A view id from R$id is not a layout, so
 * it cannot stand in for one of these.
 */
public final class R$layout
{

    public static final int activity_account_bind = 2030239744;
    public static final int activity_account_bind_waiting = 2030239745;
    public static final int activity_complete_identity = 2030239746;
    public static final int activity_double_password = 2030239747;
    public static final int activity_exist_user_info = 2030239748;
    public static final int activity_html = 2030239749;
    public static final int activity_login_password = 2030239750;
    public static final int activity_pay_password = 2030239751;
    /**
     * activity_register_region is declared before activity_register but holds the larger value
     * (2030239753 against 2030239752). Order in this file means nothing.
     */
    public static final int activity_register_region = 2030239753;
    public static final int activity_register = 2030239752;
    public static final int activity_register_success = 2030239754;
    public static final int activity_six_password = 2030239755;
    public static final int activity_six_password_register = 2030239756;
    public static final int activity_sms_login = 2030239757;
    public static final int activity_sms_register = 2030239758;
    public static final int activity_taobao_sso_login = 2030239759;
    public static final int activity_user_login = 2030239760;
    public static final int activity_webview = 2030239761;
    public static final int au_checkcode_geter_layout = 2030239762;
    public static final int au_inputbox = 2030239763;
    public static final int autocompletetextview = 2030239764;
    public static final int avatar_crop_image = 2030239765;
    public static final int complete_identity_info = 2030239766;
    public static final int contact_list_head = 2030239767;
    public static final int fragment_alipay_user_login = 2030239768;
    public static final int fragment_taobaouser_login = 2030239769;
    public static final int layout_exist_user_info = 2030239770;
    public static final int letter_popupwindow = 2030239771;
    /**
     * region is also an R$string name, with a different value. Use this field only where a layout
     * is expected.
     */
    public static final int region = 2030239772;
    public static final int security_recent_filter_item = 2030239773;
    public static final int set_password = 2030239774;
}
