package com.alipay.mobile.contactsapp;

/**
 * These are drawable ids of type 0x02, from active_icon at 453115904 = 0x1B020000 to zhi_code_icon
 * at 453115977 = 0x1B020049, 74 entries in name order. The name delete also exists in R$id with
 * another value (453509203). The same name under different types is a different resource, so the
 * class the constant comes from decides what it refers to. As compile-time constants, the values
 * are copied into every class that reads them.
 */
public final class R$drawable {
    public static final int active_icon = 453115904;
    public static final int add_family = 453115905;
    public static final int add_ftf = 453115906;
    public static final int add_life_icon = 453115907;
    public static final int add_phonecontact = 453115908;
    public static final int add_scan_code = 453115909;
    public static final int arrow_right = 453115910;
    public static final int bg_recommend_request_fail = 453115911;
    public static final int bg_recommend_request_send = 453115912;
    public static final int bill_for_pay_null_hint = 453115913;
    public static final int blue_button_selector = 453115914;
    public static final int btn_bg_disable = 453115915;
    public static final int btn_main_bg = 453115916;
    public static final int btn_main_bg_press = 453115917;
    public static final int contact_account_icon = 453115918;
    public static final int del_label_bt_bg = 453115919;
    public static final int delete = 453115920;
    public static final int edit_entry_group_req = 453115921;
    /**
     * face_code_0 to face_code_9 take ten adjacent ids, 453115922 (entry 0x12) to 453115931 (entry
     * 0x1B). Computing face_code_0 + n for digit n gives the right drawable only while the build
     * keeps them adjacent and in this order. Naming each constant directly does not depend on
     * that.
     */
    public static final int face_code_0 = 453115922;
    public static final int face_code_1 = 453115923;
    public static final int face_code_2 = 453115924;
    public static final int face_code_3 = 453115925;
    public static final int face_code_4 = 453115926;
    public static final int face_code_5 = 453115927;
    public static final int face_code_6 = 453115928;
    public static final int face_code_7 = 453115929;
    public static final int face_code_8 = 453115930;
    public static final int face_code_9 = 453115931;
    public static final int facing_empty_item = 453115932;
    public static final int facing_round = 453115933;
    public static final int fund_checkbox_selector = 453115934;
    public static final int fund_contact_account_icon = 453115935;
    public static final int fund_group_collapse = 453115936;
    public static final int fund_group_expanded = 453115937;
    public static final int fund_master_identify = 453115938;
    public static final int fund_mul_checkbox_selected = 453115939;
    public static final int fund_mul_checkbox_unselected = 453115940;
    public static final int home_line1 = 453115941;
    public static final int ic_real_name_female = 453115942;
    public static final int ic_real_name_male = 453115943;
    public static final int ic_real_name_unkown = 453115944;
    public static final int ic_unreal_name = 453115945;
    public static final int key_pressed = 453115946;
    public static final int key_selector = 453115947;
    public static final int label_del_flag = 453115948;
    public static final int label_et_bg = 453115949;
    public static final int label_list_new = 453115950;
    public static final int label_tv_all_bg = 453115951;
    public static final int label_tv_click_bg = 453115952;
    public static final int label_tv_unclick_bg = 453115953;
    public static final int list_item_selector = 453115954;
    public static final int main_button = 453115955;
    public static final int main_button_color = 453115956;
    public static final int mobile_record_empty_icon = 453115957;
    public static final int new_friend_op_has_add_bg = 453115958;
    public static final int new_friend_recommend_add_button = 453115959;
    public static final int op_back_accept_button = 453115960;
    public static final int op_back_add_button = 453115961;
    public static final int phonecontact_recomment = 453115962;
    public static final int recommend_friend_item_selector = 453115963;
    public static final int recommend_friend_new_item_selector = 453115964;
    public static final int recommend_person = 453115965;
    public static final int round_corner_bg = 453115966;
    public static final int search_tip_icon = 453115967;
    public static final int selector_gray_button = 453115968;
    public static final int selector_group = 453115969;
    public static final int selector_item = 453115970;
    public static final int special_group_default_item_selector = 453115971;
    public static final int table_deleted_key_selector = 453115972;
    public static final int table_keyboard_normal = 453115973;
    public static final int table_keyboard_press = 453115974;
    public static final int tf_default_item_selector = 453115975;
    public static final int tf_default_new_item_selector = 453115976;
    public static final int zhi_code_icon = 453115977;
}
