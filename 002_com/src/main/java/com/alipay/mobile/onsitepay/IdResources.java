/*
 * Gives view identifiers int values whose high half is always 0x6c09. The low halves of all 179
 * constants fill 0x0000 through 0x00b2, each exactly once. Declarations are grouped by name and
 * not by value, so the numbering jumps back and forth down the file, and a constant's place here
 * says nothing about its size. The next unused value after this set is 0x6c0900b3. Several names
 * also appear in DrawableResources or LayoutResources with different values, because each class
 * uses its own high half.
 */
package com.alipay.mobile.onsitepay;

public final class IdResources {

    /**
     * The four corner names and titleBar take the lowest values, 0x0000 to 0x0004.
     */
    public final static int TOP_LEFT = 0x6c090000;
    public final static int TOP_RIGHT = 0x6c090001;
    public final static int BOTTOM_LEFT = 0x6c090002;
    public final static int BOTTOM_RIGHT = 0x6c090003;
    public final static int titleBar = 0x6c090004;

    /**
     * Numbering jumps here from 0x0004 to 0x003f. The skipped values 0x0005 to 0x003e are all
     * assigned further down, for example scrollView_share_content at 0x0005.
     */
    public final static int barcode_sizeimageview = 0x6c09003f;
    public final static int barcode_text = 0x6c090040;

    public final static int alert_info_stub = 0x6c09004b;
    public final static int verify_pwd_layout = 0x6c09004c;
    public final static int risk_tips_stub = 0x6c09004d;
    public final static int risk_tips_layout = 0x6c09004e;

    public final static int guide_layout = 0x6c090050;
    public final static int show_business = 0x6c090051;
    /**
     * img holds 0x0053 and text below it holds 0x0052, so in this pair the values run against the
     * declaration order. Both are still unique.
     */
    public final static int img = 0x6c090053;
    public final static int text = 0x6c090052;
    public final static int guide_img = 0x6c090054;

    public final static int barcode_main = 0x6c090055;
    /**
     * LayoutResources also has a barcode_pay_fragment, with value 0x6c030003. The two share a name
     * but never a value, since their high halves differ.
     */
    public final static int barcode_pay_fragment = 0x6c090056;
    public final static int osp_tabs = 0x6c090057;
    public final static int layout3 = 0x6c090058;
    public final static int channels_scroll_view = 0x6c090059;
    public final static int channels_group_view = 0x6c09005a;
    public final static int outer_container = 0x6c09005b;
    /**
     * cancel (0x005d) is declared before centent_container (0x005c), another pair whose values run
     * opposite to their order here.
     */
    public final static int cancel = 0x6c09005d;
    public final static int centent_container = 0x6c09005c;
    public final static int channel_switch_title = 0x6c09005e;
    public final static int channel_switch_tips = 0x6c09005f;
    public final static int channel_list = 0x6c090060;
    public final static int ext_channel_title = 0x6c090061;
    public final static int ext_channel_list = 0x6c090062;
    public final static int disconnected_tip_container = 0x6c090063;
    public final static int left_icon = 0x6c090064;
    public final static int left_text = 0x6c090065;
    public final static int left_sub_text = 0x6c090066;
    /**
     * right_arrow and icon_share also exist in DrawableResources, with values 0x6c020037 and
     * 0x6c020021. A reference has to name the right class to get the view id and not the drawable.
     */
    public final static int right_arrow = 0x6c090067;
    public final static int icon_share = 0x6c090068;
    public final static int image = 0x6c090069;
    public final static int network_error_view = 0x6c09006a;

    /**
     * online_sales_stub takes 0x001b from the low range, while the rest of this group runs from
     * 0x006b to 0x0072. So its value is not next to online_sales_layout's even though the two are
     * declared side by side.
     */
    public final static int online_sales_stub = 0x6c09001b;
    public final static int online_sales_layout = 0x6c09006b;
    public final static int online_sales_img_container = 0x6c09006c;
    public final static int online_sales_img = 0x6c09006d;
    public final static int online_sales_title = 0x6c09006e;
    public final static int online_sales_sub_title = 0x6c09006f;
    public final static int online_sales_arrow = 0x6c090070;
    public final static int online_sales_btn_divider = 0x6c090071;
    public final static int online_sales_buy_now_btn = 0x6c090072;

    public final static int tab_icon = 0x6c090073;
    public final static int tab_text = 0x6c090074;
    public final static int tab_badge = 0x6c090075;
    /**
     * titlebar (0x0076) differs from titleBar at the top (0x0004) only in letter case. Java treats
     * them as separate fields with separate values, so using the wrong one still compiles.
     */
    public final static int titlebar = 0x6c090076;
    public final static int title_bar_back_button = 0x6c090077;
    public final static int title_bar_text = 0x6c090078;
    public final static int title_bar_progress = 0x6c090079;
    public final static int more = 0x6c09007a;
    public final static int more_img = 0x6c09007b;
    public final static int red_point = 0x6c09007c;
    public final static int channel_name = 0x6c09007d;
    public final static int channel_amount = 0x6c09007e;
    public final static int reward = 0x6c09007f;
    /**
     * title_bar_ad_view breaks the rising run with 0x0033, a value from the lower range, placed
     * between 0x007f and 0x0080.
     */
    public final static int title_bar_ad_view = 0x6c090033;
    public final static int title_bar_title = 0x6c090080;
    public final static int title_bar_ad_btn = 0x6c090081;
    public final static int title_bar_badge_view = 0x6c090082;
    public final static int title_bar_left_btn = 0x6c090083;
    public final static int title_bar_right_btn = 0x6c090084;
    public final static int title_bar_bottom_line = 0x6c090085;
    public final static int close_btn = 0x6c090086;
    /**
     * desc_textview is 0x0088 and title_textview below it is 0x0087, so the values are swapped
     * relative to declaration.
     */
    public final static int desc_textview = 0x6c090088;
    public final static int title_textview = 0x6c090087;
    public final static int to_share_btn = 0x6c090089;
    public final static int to_share_imageview = 0x6c09008a;
    public final static int quickpay_main = 0x6c09008b;
    public final static int bottomImageMobile = 0x6c09008c;
    public final static int i_know_layout = 0x6c09008d;
    /**
     * text_hint_detail takes 0x0036. In value it comes right after text_hint_layout (0x0034) and
     * text_hint_top (0x0035), which are declared much further down.
     */
    public final static int text_hint_detail = 0x6c090036;

    /**
     * These four run 0x0007, 0x0005, 0x0006, 0x0008: a consecutive block in mixed order.
     */
    public final static int content_layout = 0x6c090007;
    public final static int scrollView_share_content = 0x6c090005;
    public final static int scrollView_inner_layout = 0x6c090006;
    public final static int pay_result_icon = 0x6c090008;

    public final static int qrcode_sizeimageview = 0x6c090041;

    /**
     * The cut_off and original_amount entries use 0x000d, 0x000f, 0x000e and 0x000a.
     * real_amount_text and the two shop entries then take 0x0009, 0x000b and 0x000c, and together
     * the seven complete the block 0x0009 to 0x000f.
     */
    public final static int cut_off_container = 0x6c09000d;
    public final static int cut_off_layout = 0x6c09000f;
    public final static int cut_off_title = 0x6c09000e;
    public final static int original_amount = 0x6c09000a;

    public final static int real_amount_text = 0x6c090009;

    public final static int shop_name = 0x6c09000b;
    public final static int shop_ranking = 0x6c09000c;

    public final static int consumer_equity_container = 0x6c090015;
    public final static int consumer_equity_title = 0x6c090014;

    public final static int channel_icon = 0x6c090044;
    public final static int selected_channel = 0x6c090045;

    public final static int channel_switch_container = 0x6c090042;
    public final static int channel_switch_split = 0x6c090043;

    public final static int shortcut_channel_container = 0x6c090046;
    public final static int shortcut_channel_split = 0x6c090047;
    public final static int shortcut_channel_icon = 0x6c090048;
    public final static int shortcut_channel_btn = 0x6c090049;
    public final static int shortcut_channel_promo = 0x6c09004a;

    /**
     * risk_tips_text stands alone at 0x009a. Its numeric neighbours, risk_icon (0x0099) and
     * view_detail_btn (0x009b), are declared near the end of the class.
     */
    public final static int risk_tips_text = 0x6c09009a;

    public final static int action_bar = 0x6c09004f;

    public final static int bottom_ad_container = 0x6c09001c;
    public final static int bottom_ad_view_parent = 0x6c09001d;
    public final static int bottom_ad_view = 0x6c09001e;
    public final static int pub_ad_container = 0x6c09001f;
    public final static int pub_ad_view = 0x6c090020;
    public final static int feed_back_btn = 0x6c090021;

    public final static int pay_succ_titlebar = 0x6c090022;

    public final static int full_screen_ad_container = 0x6c090023;

    public final static int multifunction_ad_view = 0x6c090018;
    public final static int multifunction_ad_view_title = 0x6c090017;
    public final static int multifunction_ad_view_sep = 0x6c09002c;

    /**
     * This group mixes 0x0010 to 0x0013 with 0x0016 and several values from 0x0024 to 0x002f, in
     * no numeric order.
     */
    public final static int function_ad_view_container = 0x6c090016;
    public final static int merchant_discount_container = 0x6c09002d;
    public final static int merchant_discount_img = 0x6c09002e;
    public final static int merchant_name = 0x6c090024;
    public final static int pub_ad_sep = 0x6c09002f;
    public final static int cut_off_sep = 0x6c090025;
    public final static int ext_channel_block_container = 0x6c090013;
    public final static int channel_info_sep = 0x6c090026;
    public final static int channel_info_container = 0x6c090010;
    public final static int channel_info_title = 0x6c090011;
    public final static int channel_info_layout = 0x6c090012;

    public final static int rank_point_container = 0x6c090027;
    public final static int rank_point_sep = 0x6c090028;
    public final static int rank_point_title = 0x6c090029;
    public final static int rank_point_text = 0x6c09002a;
    public final static int rank_point_arrow = 0x6c09002b;

    public final static int icon = 0x6c090030;
    public final static int tips = 0x6c090031;
    public final static int action = 0x6c090032;

    public final static int text_hint_layout = 0x6c090034;
    public final static int text_hint_top = 0x6c090035;

    public final static int qr_bar_container = 0x6c090037;
    public final static int display_channel_tips = 0x6c090038;

    public final static int member_container = 0x6c090039;
    public final static int member_img_txt_container = 0x6c09003a;
    public final static int member_icon = 0x6c09003b;
    public final static int member_text = 0x6c09003c;

    public final static int left_corner = 0x6c09003d;
    public final static int right_corner = 0x6c09003e;

    /**
     * body and message hold the two highest values, 0x00b1 and 0x00b2, even though they are not
     * declared last.
     */
    public final static int body = 0x6c0900b1;
    public final static int message = 0x6c0900b2;

    public final static int messagePromptText = 0x6c0900a0;
    public final static int wave_button = 0x6c09009f;

    public final static int sendsound_main = 0x6c09009e;

    public final static int dont_show_again = 0x6c09009d;
    public final static int image_texture = 0x6c0900a1;

    public final static int single_function_ad_container = 0x6c090019;
    public final static int single_function_ad_title = 0x6c0900a2;
    public final static int single_function_ad_content = 0x6c0900a3;
    public final static int single_function_ad_btn = 0x6c0900a4;

    public final static int comment_msg_ratingBar = 0x6c0900a6;
    public final static int comment_marketing_textview = 0x6c0900a5;
    public final static int smile_comment_msg_ratingBar = 0x6c0900a7;

    public final static int corner_mark = 0x6c0900a8;

    public final static int rate_container = 0x6c09008e;
    public final static int rate_title = 0x6c09008f;
    public final static int rate_info_text = 0x6c090090;
    public final static int rate_info_text_rev = 0x6c090091;

    public final static int promo_rate_layout = 0x6c090092;
    public final static int promo_rate_title = 0x6c090093;
    public final static int promo_member_title = 0x6c090094;
    public final static int promo_member_rate = 0x6c090095;
    public final static int normal_member_title = 0x6c090096;
    public final static int normal_member_rate = 0x6c090097;
    public final static int request_money_btn = 0x6c090098;

    public final static int risk_icon = 0x6c090099;
    public final static int view_detail_btn = 0x6c09009b;
    public final static int risk_confirm_btn = 0x6c09009c;
    /**
     * rate_info_stub uses 0x001a from the low range, while rate_container and the other rate
     * entries above sit at 0x008e to 0x0091.
     */
    public final static int rate_info_stub = 0x6c09001a;

    public final static int progress_container=0x6c0900ab;
    public final static int white_image = 0x6c0900ac;

    /**
     * The wave entries are declared in the order 0x00a9, 0x00aa, 0x00af, 0x00ad, 0x00ae, 0x00b0,
     * so names next to each other here are not always next in value.
     */
    public final static int wave_Layout = 0x6c0900a9;
    public final static int wave_circle_image_Layout = 0x6c0900aa;
    public final static int wave_image_retry_Layout = 0x6c0900af;
    public final static int wave_image_Layout = 0x6c0900ad;
    public final static int wave_image = 0x6c0900ae;
    public final static int wave_retry_image  = 0x6c0900b0;

}
