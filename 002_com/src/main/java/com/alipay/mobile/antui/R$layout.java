package com.alipay.mobile.antui;

/**
 * Each value follows the Android resource id layout 0xPPTTEEEE: package byte 0x2f, type byte 0x03
 * for layouts, then a 16-bit entry index. These are compile-time constants, so javac copies the
 * numbers into every class that reads them. Renumbering an entry without recompiling those callers
 * leaves them inflating whichever layout now holds the old id.
 */
public final class R$layout {
    /**
     * Entry indexes start at 0x0000 and are unique within the 0x2f03 block; two names sharing one
     * id would inflate the same layout.
     */
    public static final int ap_default_tab_view = 0x2f030000;
    public static final int ap_switch_tab_layout = 0x2f030001;
    public static final int au_abs_list_image = 0x2f030002;
    public static final int au_abs_list_item = 0x2f030003;
    public static final int au_action_sheet_view = 0x2f030004;
    public static final int au_agreement_view = 0x2f030005;
    public static final int au_amount_edit_text = 0x2f030006;
    public static final int au_amount_foot_view = 0x2f030007;
    public static final int au_amount_head_view = 0x2f030009;
    public static final int au_amount_input_box = 0x2f03000a;
    public static final int au_amount_label_text = 0x2f03000b;
    public static final int au_bank_card_item = 0x2f03000c;
    public static final int au_base_dailog = 0x2f03000d;
    public static final int au_base_dialog_button = 0x2f03000e;
    public static final int au_base_list_item = 0x2f03000f;
    public static final int au_bladeview_firstchar_pop = 0x2f030010;
    public static final int au_card_interact_item = 0x2f030011;
    public static final int au_card_view = 0x2f030012;
    public static final int au_coupons_item = 0x2f030013;
    public static final int au_date_picker_view = 0x2f030014;
    public static final int au_double_title_list_item = 0x2f030015;
    public static final int au_drag_loading_view = 0x2f030016;
    public static final int au_empty_page_loading = 0x2f030017;
    public static final int au_flow_step = 0x2f030018;
    /**
     * Entry 0x0008 belongs to this name, although it is listed in name order between 0x0018 and
     * 0x0019. Ids are not sorted the way the names are, so neighbouring lines say nothing about
     * neighbouring values. A new entry must take an index no other name in the block uses, not the
     * next number down the list.
     */
    public static final int au_framework_pullrefresh_overview = 0x2f030008;
    public static final int au_image_dialog = 0x2f030019;
    public static final int au_image_input_view = 0x2f03001a;
    public static final int au_image_picker = 0x2f03001b;
    public static final int au_img_picker_layout = 0x2f03001c;
    public static final int au_input_dialog = 0x2f03001d;
    public static final int au_inputbox = 0x2f03001e;
    public static final int au_line_break_list_item = 0x2f03001f;
    public static final int au_linkage_picker_view = 0x2f030020;
    public static final int au_list_dialog = 0x2f030021;
    public static final int au_list_dialog_head = 0x2f030022;
    public static final int au_list_item_botton = 0x2f030023;
    public static final int au_loading_layout = 0x2f030024;
    public static final int au_loading_view = 0x2f030025;
    public static final int au_net_error_view = 0x2f030026;
    public static final int au_notice_dialog = 0x2f030027;
    public static final int au_number_keyboard_view = 0x2f030028;
    public static final int au_operation_result_dialog = 0x2f030029;
    public static final int au_page_footer = 0x2f03002a;
    public static final int au_paragrash_input_view = 0x2f03002b;
    public static final int au_parallel_title_item = 0x2f03002c;
    public static final int au_pop_menu = 0x2f03002d;
    public static final int au_pop_menu_item = 0x2f03002e;
    public static final int au_process_button_view = 0x2f03002f;
    public static final int au_progress_dialog = 0x2f030030;
    public static final int au_qr_code_view = 0x2f030031;
    public static final int au_result_view = 0x2f030032;
    public static final int au_search_bar = 0x2f030033;
    public static final int au_search_input_box = 0x2f030034;
    public static final int au_search_view = 0x2f030035;
    public static final int au_single_title_list_item = 0x2f030036;
    public static final int au_six_pwd_input = 0x2f030037;
    public static final int au_switch_list_item = 0x2f030038;
    public static final int au_text_code_inputbox = 0x2f030039;
    public static final int au_title_bar = 0x2f03003a;
    public static final int au_toast = 0x2f03003b;
    public static final int au_toast_with_img = 0x2f03003c;
    public static final int auitem_image_picker = 0x2f03003d;
    public static final int category_bar_layout = 0x2f03003e;
    public static final int confim_dialog_bottom_button = 0x2f03003f;
    public static final int date_picker = 0x2f030040;
    public static final int filter_tab_view = 0x2f030041;
    public static final int float_menu_item = 0x2f030042;
    public static final int floatmenu_title_header = 0x2f030043;
    public static final int icon_demo_view = 0x2f030044;
    public static final int layout_pop_window = 0x2f030045;
    public static final int list_item_dialog = 0x2f030046;
    public static final int menu_item_layout = 0x2f030047;
    public static final int msg_record_prompt = 0x2f030048;
    public static final int smilence_refresh = 0x2f030049;
    public static final int view_action_sheet_head = 0x2f03004a;
    public static final int view_btn_combined = 0x2f03004b;
    public static final int view_card_option_item = 0x2f03004c;
    public static final int view_category_filte_item = 0x2f03004d;
    public static final int view_category_filter = 0x2f03004e;
    public static final int view_list_button_text = 0x2f03004f;
    public static final int view_pop_list_item = 0x2f030050;
    public static final int view_right_icon_container = 0x2f030051;
    public static final int widget_msg_flag_layout = 0x2f030052;
}
