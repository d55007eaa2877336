package com.ali.user.mobile.security.ui;

/**
 * Layout IDs run without gaps from 2030239744 (activity_exist_user) to 2030239772
 * (view_exist_user_tag), 29 entries in name order. Because each is a compile-time constant,
 * readers keep the old number until they are rebuilt.
 */
public final class R$layout {
    public static final int activity_exist_user = 2030239744;
    public static final int activity_guide = 2030239745;
    public static final int activity_identity_verify = 2030239746;
    public static final int activity_login = 2030239747;
    public static final int activity_manual_sms = 2030239748;
    public static final int activity_pure_phone = 2030239749;
    public static final int activity_read_sms = 2030239750;
    public static final int activity_reg_pwd = 2030239751;
    public static final int activity_register_region = 2030239752;
    public static final int activity_register_success = 2030239753;
    public static final int activity_six_password = 2030239754;
    public static final int au_inputbox = 2030239755;
    public static final int checkbox_with_link_text = 2030239756;
    public static final int dialog_lisence = 2030239757;
    public static final int dialog_network = 2030239758;
    public static final int dialog_verify = 2030239759;
    public static final int layout_face_login = 2030239760;
    public static final int layout_login_head = 2030239761;
    public static final int layout_login_input = 2030239762;
    public static final int layout_phone_input_box = 2030239763;
    public static final int layout_recommand_item = 2030239764;
    public static final int layout_sms_login = 2030239765;
    public static final int layout_trust_login = 2030239766;
    public static final int layout_used_login = 2030239767;
    public static final int region = 2030239768;
    public static final int security_recent_filter_item = 2030239769;
    public static final int view_box = 2030239770;
    public static final int view_box_input = 2030239771;
    public static final int view_exist_user_tag = 2030239772;
}
