package com.alipay.mobile.antui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Layout ids share the prefix 0x2F03 and run from 0x00 (ap_default_tab_view) to 0x35
 * (widget_msg_flag_layout). They rise one per field in name order, except for the pull-refresh
 * overview.
 */
public final class R$layout {
    /**
     * The ap_ entries sort before the au_ entries, so they take 0x00 and 0x01.
     */
    public static final int ap_default_tab_view = 788725760;
    public static final int ap_switch_tab_layout = 788725761;
    public static final int au_abs_list_item = 788725762;
    public static final int au_amount_foot_view = 788725763;
    public static final int au_amount_head_view = 788725764;
    public static final int au_amount_input_box = 788725765;
    public static final int au_bank_card_item = 788725766;
    public static final int au_base_list_item = 788725767;
    public static final int au_bladeview_firstchar_pop = 788725769;
    public static final int au_card_interact_item = 788725770;
    public static final int au_card_view = 788725771;
    public static final int au_coupons_item = 788725772;
    public static final int au_double_title_list_item = 788725773;
    public static final int au_drag_loading_view = 788725774;
    public static final int au_flow_step = 788725775;
    /**
     * This id is 0x08, between au_base_list_item (0x07) and au_bladeview_firstchar_pop (0x09).
     * Sorting by name moves it lower in the list, so name order and id order part here.
     */
    public static final int au_framework_pullrefresh_overview = 788725768;
    public static final int au_image_dialog = 788725776;
    public static final int au_input_dialog = 788725777;
    public static final int au_inputbox = 788725778;
    public static final int au_keyboard = 788725779;
    public static final int au_line_break_list_item = 788725780;
    public static final int au_list_dialog = 788725781;
    public static final int au_list_item_botton = 788725782;
    public static final int au_loading_view = 788725783;
    public static final int au_net_error_view = 788725784;
    public static final int au_notice_dialog = 788725785;
    public static final int au_operation_result_dialog = 788725786;
    public static final int au_parallel_title_item = 788725787;
    public static final int au_progress_dialog = 788725788;
    public static final int au_result_view = 788725789;
    public static final int au_search_bar = 788725790;
    public static final int au_search_input_box = 788725791;
    public static final int au_search_view = 788725792;
    public static final int au_single_title_list_item = 788725793;
    public static final int au_six_pwd_input = 788725794;
    public static final int au_switch_list_item = 788725795;
    public static final int au_text_code_inputbox = 788725796;
    public static final int au_title_bar = 788725797;
    public static final int au_toast = 788725798;
    public static final int au_toast_with_img = 788725799;
    public static final int confim_dialog_bottom_button = 788725800;
    public static final int date_picker = 788725801;
    public static final int float_menu_item = 788725802;
    public static final int floatmenu_title_header = 788725803;
    public static final int icon_demo_view = 788725804;
    public static final int layout_pop_window = 788725805;
    public static final int list_item_dialog = 788725806;
    public static final int msg_record_prompt = 788725807;
    public static final int view_btn_combined = 788725808;
    public static final int view_card_option_item = 788725809;
    public static final int view_list_button_text = 788725810;
    public static final int view_pop_list_item = 788725811;
    public static final int view_right_icon_container = 788725812;
    public static final int widget_msg_flag_layout = 788725813;

    public R$layout() {
        // Never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
