package com.alipay.android.phone.wallet.o2ointl;

/**
 * View IDs have type byte 0x06. The fields are listed by name, but the entries follow the resource
 * table: circle is entry 0 (0x6A060000 = 1778778112), round is 1 and BallPulse is 2. The highest
 * entry is menu_sub_view_list at 0xAB.
 */
public final class R$id {
    /**
     * The field name is the resource name and is case-sensitive, so BallPulse and tableView stand
     * as written.
     */
    public static final int BallPulse = 1778778114;
    public static final int action_bar = 1778778273;
    public static final int action_pay = 1778778133;
    public static final int ad_announcement = 1778778161;
    /**
     * This shares its name with R.drawable.ad_exit, but the two are different resources: this one
     * is 0x6A060054 and the drawable is 0x6A020004. Only this one identifies a view.
     */
    public static final int ad_exit = 1778778196;
    public static final int ad_href_img = 1778778198;
    public static final int address = 1778778125;
    public static final int address_info_panel = 1778778123;
    public static final int align_base_view = 1778778156;
    public static final int announcement = 1778778177;
    public static final int back_return_url = 1778778166;
    public static final int benchmarkLayout = 1778778192;
    public static final int benchmarkLevel = 1778778193;
    public static final int benchmarkRate = 1778778194;
    public static final int bottom_layer = 1778778205;
    public static final int category_area = 1778778251;
    public static final int category_container_view = 1778778267;
    public static final int category_indicator = 1778778220;
    public static final int category_indicator_layout = 1778778219;
    public static final int category_view_page = 1778778218;
    public static final int check_area = 1778778247;
    public static final int check_icon = 1778778248;
    public static final int check_name = 1778778249;
    public static final int circle = 1778778112;
    public static final int city = 1778778180;
    public static final int close_button = 1778778233;
    public static final int collect_list = 1778778183;
    /**
     * The value is 0x6A060003, and the next number, 0x6A060004, already belongs to
     * id_foot_view_progoress. Any ID made by adding an offset to this one lands on an existing
     * view ID.
     */
    public static final int common_button_start_id = 1778778115;
    public static final int common_tab_layout = 1778778222;
    public static final int confirm = 1778778209;
    public static final int container = 1778778200;
    public static final int content_container = 1778778129;
    public static final int count = 1778778202;
    public static final int count_view = 1778778250;
    public static final int default_search_page = 1778778170;
    public static final int desc = 1778778195;
    public static final int discount_view = 1778778226;
    public static final int district_average_container = 1778778257;
    public static final int divider_line_1 = 1778778243;
    public static final int empty_block = 1778778210;
    public static final int error_panel = 1778778135;
    public static final int error_panel_stub = 1778778134;
    public static final int error_view = 1778778178;
    public static final int exchange_rate_icon = 1778778139;
    public static final int exchange_rate_info = 1778778140;
    public static final int exchange_rate_layout = 1778778138;
    public static final int favorite = 1778778182;
    public static final int fetch_button = 1778778232;
    public static final int flip_tips_parent = 1778778270;
    public static final int flow_tips_view = 1778778271;
    /**
     * R.id.fragment_h5_map identifies a view, while R.layout.fragment_h5_map (1778581512)
     * identifies a layout file. Swapping them compiles, since both are ints, but the lookup fails
     * at runtime.
     */
    public static final int fragment_h5_map = 1778778122;
    public static final int fragment_main = 1778778160;
    public static final int frame_view = 1778778169;
    public static final int framework_loading = 1778778165;
    public static final int go_ad_detail = 1778778199;
    public static final int h5_page_container = 1778778141;
    public static final int head_image = 1778778229;
    public static final int icon = 1778778238;
    public static final int id_foot_view_progoress = 1778778116;
    public static final int information = 1778778212;
    public static final int lab_history = 1778778171;
    public static final int layer_ad = 1778778197;
    public static final int layer_banner_ad_view = 1778778274;
    public static final int layer_tag_info = 1778778152;
    public static final int layer_title_bar = 1778778268;
    public static final int left_textview = 1778778203;
    public static final int line = 1778778281;
    public static final int line_left = 1778778237;
    public static final int line_right = 1778778239;
    public static final int listview_header_progressbar = 1778778246;
    public static final int load_more = 1778778235;
    public static final int load_more_container = 1778778234;
    public static final int loading_icon = 1778778211;
    public static final int loading_panel = 1778778127;
    public static final int loading_view = 1778778136;
    public static final int main_recycler_view = 1778778163;
    public static final int map_action_back = 1778778128;
    public static final int map_action_navigation = 1778778126;
    public static final int menu_area = 1778778242;
    public static final int menu_bar_view = 1778778223;
    public static final int menu_container = 1778778272;
    public static final int menu_label_container = 1778778206;
    public static final int menu_sub_view_list = 1778778283;
    public static final int menu_view_list = 1778778282;
    public static final int midline = 1778778208;
    public static final int name = 1778778124;
    public static final int name_view = 1778778225;
    public static final int navi_bkg = 1778778217;
    /**
     * This is separate from R.drawable.normal_rating_bar (0x6A020063). Each resource type has its
     * own namespace, so a shared name does not mean a shared number.
     */
    public static final int normal_rating_bar = 1778778244;
    public static final int overseas_essential = 1778778164;
    public static final int pay_container = 1778778131;
    public static final int popup_view_container = 1778778167;
    public static final int promotion_fetch_layout = 1778778230;
    public static final int promotion_layout = 1778778231;
    public static final int pull_refresh_view = 1778778162;
    public static final int qr_code_content = 1778778150;
    public static final int reasonContent = 1778778187;
    public static final int reasonIcon = 1778778186;
    public static final int recommend_desc = 1778778132;
    public static final int recycler_view = 1778778130;
    public static final int reset = 1778778207;
    public static final int result_discount_title = 1778778263;
    public static final int result_icon_shop_discount = 1778778262;
    public static final int result_icon_shop_voucher = 1778778265;
    public static final int result_layer_discount = 1778778261;
    public static final int result_layer_voucher = 1778778264;
    public static final int result_shop_average = 1778778258;
    public static final int result_shop_comment_amount = 1778778255;
    public static final int result_shop_distance = 1778778260;
    public static final int result_shop_district = 1778778259;
    public static final int result_shop_icon = 1778778252;
    public static final int result_shop_label = 1778778256;
    public static final int result_shop_name = 1778778253;
    public static final int result_shop_star = 1778778254;
    public static final int result_voucher_title = 1778778266;
    public static final int right_textview = 1778778204;
    public static final int round = 1778778113;
    public static final int save_btn = 1778778148;
    public static final int save_btn_text = 1778778149;
    public static final int search_ad_view = 1778778275;
    public static final int search_ad_view_splite = 1778778276;
    public static final int search_history = 1778778172;
    public static final int search_result_shop_list = 1778778269;
    public static final int search_tips_list = 1778778173;
    public static final int search_view = 1778778168;
    public static final int searchbox = 1778778181;
    public static final int selected_flag = 1778778280;
    public static final int shop_detail_web_collect = 1778778117;
    public static final int shop_detail_web_favorite = 1778778118;
    public static final int shop_detail_web_more = 1778778119;
    public static final int shop_navigation_card_action_close = 1778778147;
    public static final int shop_navigation_card_address = 1778778146;
    public static final int shop_navigation_card_address_local = 1778778145;
    public static final int shop_navigation_card_background = 1778778142;
    public static final int shop_navigation_card_name = 1778778144;
    public static final int shop_navigation_card_name_local = 1778778143;
    public static final int shop_recommends_description = 1778778277;
    public static final int shop_recommends_image = 1778778278;
    public static final int shop_recommends_list = 1778778151;
    public static final int shop_recommends_price = 1778778279;
    public static final int sigle_tab_bg = 1778778174;
    public static final int span_line = 1778778158;
    public static final int status_image = 1778778228;
    public static final int sub_menu_view = 1778778224;
    public static final int tab_bottom_line = 1778778216;
    public static final int tab_container = 1778778213;
    public static final int tab_description = 1778778175;
    public static final int tab_flag = 1778778176;
    public static final int tab_icon = 1778778214;
    public static final int tab_name = 1778778215;
    public static final int tableView = 1778778201;
    public static final int tag_view = 1778778157;
    public static final int textView = 1778778153;
    /**
     * Names that differ only by underscore or case are separate IDs. titleLayout is 0x6A060048 and
     * title_layout is 0x6A06007C, and title_bar (entry 0x08) and titlebar (entry 0x2F) are
     * likewise distinct.
     */
    public static final int title = 1778778185;
    public static final int titleLayout = 1778778184;
    public static final int title_bar = 1778778120;
    public static final int title_bar_container = 1778778121;
    public static final int title_bar_line = 1778778137;
    public static final int title_bar_root = 1778778179;
    public static final int title_layout = 1778778236;
    public static final int title_line = 1778778241;
    public static final int titlebar = 1778778159;
    public static final int txt_count_image = 1778778155;
    public static final int txt_count_label = 1778778154;
    public static final int use_condition_view = 1778778227;
    public static final int view_more = 1778778240;
    public static final int vipIcon = 1778778190;
    public static final int vipLayout = 1778778188;
    public static final int vipLevel = 1778778189;
    public static final int vipRate = 1778778191;
    public static final int wrapped_recycler_view = 1778778221;
    public static final int yelp_rating_bra = 1778778245;
}
