package com.alipay.android.phone.wealth.fund;

/**
 * Drawable IDs share package byte 0x1B and type byte 0x02. alipay_icon_adding is 453115904 =
 * 0x1B020000, and entries run without gaps up to yeb_titlebar_more 453115973 = 0x1B020045, 70 in
 * all. Entries are in ASCII name order, so fund_blue_botton_bg_press (index 15) sorts just before
 * fund_blue_button_bg_normal (16). Every value must point at the same entry in the compiled table.
 * One past the last index is not a drawable, and lookups with it throw
 * Resources.NotFoundException.
 */
public final class R$drawable {
    public static final int btn_bg_press_padding = 453115910;
    public static final int gray_background = 453115938;
    public static final int green_gray = 453115940;
    public static final int green_green = 453115941;
    public static final int fund_list_item_bg_normal = 453115927;
    public static final int fund_item_bg_selector = 453115926;
    public static final int fund_coupon_checkbox_normal = 453115922;
    public static final int fund_coupon_icon = 453115924;
    public static final int fund_main_about = 453115930;
    public static final int fund_main_bottom_blue_selector = 453115931;
    public static final int fund_main_title_bg = 453115932;
    public static final int fund_delete_icon = 453115925;
    public static final int btn_bg_press = 453115909;
    public static final int btn_bg_normal_padding = 453115908;
    public static final int fund_list_item_bg_press = 453115928;
    public static final int yeb_titlebar_more = 453115973;
    public static final int fund_transfer_out_success = 453115934;
    public static final int fund_transfer_out_warn = 453115937;
    public static final int fund_transfer_out_tocard_limit_help_icon = 453115936;
    public static final int list_selected_color = 453115946;
    public static final int fund_auto_transfer_out_default = 453115918;
    public static final int fund_auto_transfer_in_default = 453115917;
    public static final int warn = 453115966;
    /**
     * The name select also appears in R$string, at 453312700 = 0x1B0500BC. The type byte differs,
     * so the two values never match and cannot stand in for each other.
     */
    public static final int select = 453115959;
    public static final int trade_list_empty = 453115965;
    public static final int title_progress_bar = 453115964;
    public static final int progress_spinner_black_bg = 453115953;
    public static final int progress_spinner_black = 453115952;
    public static final int red_gray = 453115957;
    public static final int yeb_asset_manager = 453115969;
    public static final int yeb_chart_pop_bg = 453115970;
    public static final int yeb_records_press = 453115972;
    public static final int ok_gray = 453115949;
    public static final int yeb_records_normal = 453115971;
    public static final int asset_manager_point = 453115906;
    public static final int yeb_arraw_right = 453115968;
    public static final int select_disabled = 453115960;
    public static final int fund_blue_button_bg_normal = 453115920;
    public static final int btn_bg_normal = 453115907;
    public static final int fund_blue_botton_bg_press = 453115919;
    public static final int round_corner = 453115958;
    public static final int white_background = 453115967;
    public static final int fund_coupon_cell_checkbox_bg = 453115921;
    public static final int calc_begin = 453115911;
    public static final int calc_finish = 453115912;
    public static final int profit_begin = 453115950;
    public static final int profit_finish = 453115951;
    public static final int radiobox_color_selector = 453115956;
    public static final int radiobox_button_selector = 453115955;
    public static final int checkbox_checked = 453115915;
    public static final int notice_warning_question = 453115948;
    public static final int fund_coupon_checkbox_pressed = 453115923;
    public static final int fund_transfer_in_result_img = 453115933;
    public static final int subsub_btn_color = 453115963;
    public static final int sub_button_auto_transfer_item = 453115962;
    public static final int info_wait_large_gray = 453115945;
    public static final int appicon = 453115905;
    public static final int green_red = 453115942;
    public static final int select_notselect = 453115961;
    public static final int notice_blue_bg = 453115947;
    public static final int channel_choose_account = 453115913;
    public static final int channel_choose_add_bank = 453115914;
    public static final int alipay_icon_adding = 453115904;
    public static final int fund_transfer_out_success_bg = 453115935;
    public static final int info_fail = 453115943;
    public static final int info_ok = 453115944;
    public static final int pullrefresh_progress = 453115954;
    public static final int dot_selected = 453115916;
    public static final int gray_gray = 453115939;
    public static final int fund_list_item_bg_selector = 453115929;
}
