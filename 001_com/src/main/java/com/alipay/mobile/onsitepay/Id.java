/*
 * Holds 199 int constants that use every value from 0x1b090000 through 0x1b0900c6 exactly once, so
 * the next unused number is 0x1b0900c7. Fields are listed by name, but names sharing a prefix tend
 * to get neighbouring numbers, so a field's place in the list says little about its value. Several
 * names recur in sibling classes with other values (cancel, more, icon_share, barcode_pay_fragment
 * and single_function_ad_container), so uses must keep the class qualifier.
 */
package com.alipay.mobile.onsitepay;

/**
 *  id
 */
public final class Id {
    /**
     * Upper-case names sort first, so the BOTTOM_ pair is listed before the TOP_ pair. The corners
     * are numbered TOP_LEFT 0x1b090000, TOP_RIGHT 0x1b090001, BOTTOM_LEFT 0x1b090002 and
     * BOTTOM_RIGHT 0x1b090003.
     */
    public static final int BOTTOM_LEFT = 0x1b090002;
    public static final int BOTTOM_RIGHT = 0x1b090003;
    public static final int TOP_LEFT = 0x1b090000;
    public static final int TOP_RIGHT = 0x1b090001;
    public static final int accountTextView = 0x1b09006e;
    public static final int action_bar = 0x1b090053;
    public static final int add_friend_checkbox = 0x1b0900b6;
    public static final int autopay_success_message = 0x1b09008e;
    public static final int barcode_main = 0x1b090059;
    public static final int barcode_pay_fragment = 0x1b09005b;
    public static final int barcode_sizeimageview = 0x1b09003d;
    public static final int barcode_text = 0x1b09003e;
    /**
     * body at 0x1b0900c5 and message at 0x1b0900c6 hold the two highest values in the class.
     */
    public static final int body = 0x1b0900c5;
    public static final int bottomImageMobile = 0x1b0900b0;
    /**
     * bottom_ad_container is 0x1b09002e, bottom_ad_view_parent 0x1b09002f and bottom_ad_view
     * 0x1b090030. So view_parent takes the lower number even though view is listed first.
     */
    public static final int bottom_ad_container = 0x1b09002e;
    public static final int bottom_ad_view = 0x1b090030;
    public static final int bottom_ad_view_parent = 0x1b09002f;
    public static final int button_reason_ok = 0x1b090075;
    public static final int c2cLayout = 0x1b09006a;
    /**
     * cancel here is 0x1b090062, unlike the cancel in Drawable2 at 0x1b02000f.
     */
    public static final int cancel = 0x1b090062;
    public static final int centent_container = 0x1b090061;
    public static final int chanel_list_view = 0x1b090094;
    public static final int channel_amount = 0x1b0900a5;
    public static final int channel_detail_layout = 0x1b090092;
    public static final int channel_icon = 0x1b090041;
    /**
     * The cut_off, channel_info and rank_point groups share one numbering pattern: container, then
     * sep, then title, then content. cut_off uses 0x1b09000b to 0x1b09000e, channel_info
     * 0x1b09000f to 0x1b090012, and rank_point 0x1b090013 to 0x1b090017, with text before arrow.
     */
    public static final int channel_info_container = 0x1b09000f;
    public static final int channel_info_layout = 0x1b090012;
    public static final int channel_info_sep = 0x1b090010;
    public static final int channel_info_title = 0x1b090011;
    public static final int channel_list = 0x1b090065;
    public static final int channel_list_item = 0x1b090097;
    public static final int channel_name = 0x1b0900a4;
    /**
     * channel_switch_container at 0x1b090040 opens a run up to 0x1b090047. It continues with
     * channel_icon, selected_channel, shortcut_channel_container, shortcut_channel_icon,
     * shortcut_channel_btn, display_channel_tips and member_icon. channel_switch_title and
     * channel_switch_tips sit apart at 0x1b090063 and 0x1b090064.
     */
    public static final int channel_switch_container = 0x1b090040;
    public static final int channel_switch_tips = 0x1b090064;
    public static final int channel_switch_title = 0x1b090063;
    public static final int channels_group_view = 0x1b09005f;
    public static final int channels_scroll_view = 0x1b09005e;
    public static final int close_btn = 0x1b0900aa;
    public static final int code_image = 0x1b090034;
    public static final int comment_msg_ratingBar = 0x1b0900bb;
    public static final int content_layout = 0x1b090007;
    public static final int corner_mark = 0x1b0900bc;
    public static final int creatQuickPay = 0x1b09008c;
    public static final int cut_off_container = 0x1b09000b;
    public static final int cut_off_layout = 0x1b09000e;
    public static final int cut_off_sep = 0x1b09000c;
    public static final int cut_off_title = 0x1b09000d;
    public static final int desc_textview = 0x1b0900ac;
    public static final int detail_tip = 0x1b090093;
    /**
     * digital_keyboard at 0x1b090078 heads a block that runs numberPayLayout 0x1b090079,
     * paymentEdit 0x1b09007a and numberKeyLayout 0x1b09007b, followed by the keypad entries.
     */
    public static final int digital_keyboard = 0x1b090078;
    public static final int digitkeypad_0 = 0x1b090089;
    /**
     * The digit in a digitkeypad name is not its offset, because each keypadLayout value directly
     * precedes three digit keys. digitkeypad_1 to _3 get 0x1b09007d to 0x1b09007f after
     * keypadLayout1 at 0x1b09007c. digitkeypad_4 gets 0x1b090081 after keypadLayout2 at
     * 0x1b090080, and digitkeypad_7 gets 0x1b090085 after keypadLayout3 at 0x1b090084. The run
     * ends with decimal 0x1b090088, 0 at 0x1b090089, c_all 0x1b09008a and c 0x1b09008b.
     */
    public static final int digitkeypad_1 = 0x1b09007d;
    public static final int digitkeypad_2 = 0x1b09007e;
    public static final int digitkeypad_3 = 0x1b09007f;
    public static final int digitkeypad_4 = 0x1b090081;
    public static final int digitkeypad_5 = 0x1b090082;
    public static final int digitkeypad_6 = 0x1b090083;
    public static final int digitkeypad_7 = 0x1b090085;
    public static final int digitkeypad_8 = 0x1b090086;
    public static final int digitkeypad_9 = 0x1b090087;
    public static final int digitkeypad_c = 0x1b09008b;
    public static final int digitkeypad_c_all = 0x1b09008a;
    public static final int digitkeypad_decimal = 0x1b090088;
    public static final int disconnected_tip_container = 0x1b090051;
    public static final int display_channel_tips = 0x1b090046;
    public static final int display_channel_tips_container = 0x1b09003b;
    public static final int dont_show_again = 0x1b09004e;
    public static final int feed_back_btn = 0x1b090031;
    public static final int full_screen_ad_container = 0x1b090033;
    public static final int function_ad_view_container = 0x1b090018;
    public static final int guide_img = 0x1b090058;
    public static final int guide_layout = 0x1b090054;
    public static final int headImage = 0x1b09006c;
    public static final int headImageLayout = 0x1b09006b;
    public static final int head_main = 0x1b090066;
    public static final int i_know_layout = 0x1b0900b1;
    public static final int icon_share = 0x1b090098;
    public static final int image = 0x1b090099;
    public static final int image_texture = 0x1b09005a;
    public static final int img = 0x1b090057;
    public static final int img_arraw = 0x1b09006f;
    public static final int keypadLayout1 = 0x1b09007c;
    public static final int keypadLayout2 = 0x1b090080;
    public static final int keypadLayout3 = 0x1b090084;
    public static final int layout3 = 0x1b09005d;
    public static final int member_icon = 0x1b090047;
    public static final int member_text = 0x1b09003c;
    public static final int merchant_discount_container = 0x1b09002c;
    public static final int merchant_discount_img = 0x1b09002d;
    public static final int merchant_name = 0x1b090008;
    public static final int message = 0x1b0900c6;
    public static final int messagePromptText = 0x1b0900b4;
    public static final int more = 0x1b0900a1;
    public static final int more_img = 0x1b0900a2;
    public static final int multifunction_ad_view = 0x1b09001a;
    public static final int multifunction_ad_view_sep = 0x1b090019;
    public static final int network_error_view = 0x1b090052;
    public static final int numberKeyLayout = 0x1b09007b;
    public static final int numberPayLayout = 0x1b090079;
    /**
     * The eight online_sales fields span 0x1b09001c to 0x1b090023 in a different order from their
     * names: container, layout, img, title, arrow, sub_title, btn_divider, buy_now_btn.
     */
    public static final int online_sales_arrow = 0x1b090020;
    public static final int online_sales_btn_divider = 0x1b090022;
    public static final int online_sales_buy_now_btn = 0x1b090023;
    public static final int online_sales_container = 0x1b09001c;
    public static final int online_sales_img = 0x1b09001e;
    public static final int online_sales_layout = 0x1b09001d;
    public static final int online_sales_sub_title = 0x1b090021;
    public static final int online_sales_title = 0x1b09001f;
    public static final int original_amount = 0x1b09000a;
    public static final int original_amount_layout = 0x1b09008f;
    public static final int osp_tabs = 0x1b09005c;
    public static final int outer_container = 0x1b090060;
    public static final int pay_hint_text = 0x1b090076;
    public static final int pay_hint_text2 = 0x1b090077;
    public static final int pay_share_linearlayout = 0x1b090090;
    public static final int pay_share_tab_layout = 0x1b090091;
    public static final int pay_succ_titlebar = 0x1b090032;
    public static final int payer_account_name = 0x1b090068;
    public static final int payer_icon = 0x1b090067;
    public static final int payer_pay_success = 0x1b090069;
    public static final int paymentEdit = 0x1b09007a;
    public static final int paytitleBar = 0x1b09008d;
    public static final int personNameTextView = 0x1b09006d;
    public static final int positive = 0x1b0900b7;
    public static final int progress_container = 0x1b0900bf;
    public static final int promo_cms_layout = 0x1b090095;
    /**
     * pub_ad and rate follow the same container, sep, then content numbering. pub_ad takes
     * 0x1b090024 to 0x1b090026, and rate continues at 0x1b090027 to 0x1b09002b with info_text
     * before info_text_rev.
     */
    public static final int pub_ad_container = 0x1b090024;
    public static final int pub_ad_sep = 0x1b090025;
    public static final int pub_ad_view = 0x1b090026;
    public static final int qr_bar_container = 0x1b09003a;
    public static final int qrcode_sizeimageview = 0x1b09003f;
    public static final int quickpay_main = 0x1b0900af;
    public static final int rank_point_arrow = 0x1b090017;
    public static final int rank_point_container = 0x1b090013;
    public static final int rank_point_sep = 0x1b090014;
    public static final int rank_point_text = 0x1b090016;
    public static final int rank_point_title = 0x1b090015;
    public static final int rate_container = 0x1b090027;
    public static final int rate_info_text = 0x1b09002a;
    public static final int rate_info_text_rev = 0x1b09002b;
    public static final int rate_sep = 0x1b090028;
    public static final int rate_title = 0x1b090029;
    public static final int real_amount_text = 0x1b090009;
    public static final int red_point = 0x1b0900a3;
    public static final int request_money_btn = 0x1b090049;
    public static final int reward = 0x1b0900a6;
    public static final int risk_confirm_btn = 0x1b09004d;
    public static final int risk_icon = 0x1b09004a;
    public static final int risk_tips_layout = 0x1b090048;
    public static final int risk_tips_text = 0x1b09004b;
    public static final int scrollView_inner_layout = 0x1b090006;
    public static final int scrollView_share_content = 0x1b090005;
    public static final int selected_channel = 0x1b090042;
    public static final int sendsound_main = 0x1b0900b2;
    public static final int share_image_view = 0x1b0900b5;
    public static final int shortcut_channel_btn = 0x1b090045;
    public static final int shortcut_channel_container = 0x1b090043;
    public static final int shortcut_channel_icon = 0x1b090044;
    public static final int show_business = 0x1b090055;
    /**
     * The single_function_ad fields are split. btn, content and title sit at 0x1b0900ba,
     * 0x1b0900b9 and 0x1b0900b8, while the container is far off at 0x1b09001b. Layout2 also
     * declares a single_function_ad_container, with the value 0x1b030019.
     */
    public static final int single_function_ad_btn = 0x1b0900ba;
    public static final int single_function_ad_container = 0x1b09001b;
    public static final int single_function_ad_content = 0x1b0900b9;
    public static final int single_function_ad_title = 0x1b0900b8;
    public static final int state_text = 0x1b090050;
    public static final int state_text_container = 0x1b09004f;
    public static final int success_process = 0x1b090096;
    public static final int tab_icon = 0x1b09009a;
    public static final int tab_text = 0x1b09009b;
    public static final int text = 0x1b090056;
    public static final int text_hint_detail = 0x1b090039;
    public static final int text_hint_layout = 0x1b090037;
    public static final int text_hint_top = 0x1b090038;
    public static final int text_money = 0x1b090072;
    public static final int text_yuan = 0x1b090073;
    /**
     * titleBar at 0x1b090004 and titlebar at 0x1b09009c differ only in letter case. Java treats
     * them as separate fields, so a reference must match the case exactly to get the intended
     * value.
     */
    public static final int titleBar = 0x1b090004;
    public static final int title_bar_ad_container = 0x1b090035;
    public static final int title_bar_ad_view = 0x1b090036;
    /**
     * The title_bar_ fields form two runs. titlebar at 0x1b09009c is followed by back_button,
     * left_line, text and progress at 0x1b09009d to 0x1b0900a0. Later, title, left_btn and
     * right_btn take 0x1b0900a7 to 0x1b0900a9.
     */
    public static final int title_bar_back_button = 0x1b09009d;
    public static final int title_bar_left_btn = 0x1b0900a8;
    public static final int title_bar_left_line = 0x1b09009e;
    public static final int title_bar_progress = 0x1b0900a0;
    public static final int title_bar_right_btn = 0x1b0900a9;
    public static final int title_bar_text = 0x1b09009f;
    public static final int title_bar_title = 0x1b0900a7;
    public static final int title_textview = 0x1b0900ab;
    public static final int titlebar = 0x1b09009c;
    public static final int to_share_btn = 0x1b0900ad;
    public static final int to_share_imageview = 0x1b0900ae;
    public static final int txt_reason = 0x1b090074;
    public static final int view_amount_and_reason = 0x1b090070;
    public static final int view_detail_btn = 0x1b09004c;
    public static final int view_money = 0x1b090071;
    /**
     * From 0x1b0900bd to 0x1b0900c4 the values go wave_Layout, wave_circle_image_Layout,
     * progress_container, white_image, wave_image_Layout, wave_image, wave_image_retry_Layout,
     * wave_retry_image. wave_button sits alone at 0x1b0900b3.
     */
    public static final int wave_Layout = 0x1b0900bd;
    public static final int wave_button = 0x1b0900b3;
    public static final int wave_circle_image_Layout = 0x1b0900be;
    public static final int wave_image = 0x1b0900c2;
    public static final int wave_image_Layout = 0x1b0900c1;
    public static final int wave_image_retry_Layout = 0x1b0900c3;
    public static final int wave_retry_image = 0x1b0900c4;
    public static final int white_image = 0x1b0900c0;
}
