package com.alipay.android.phone.wallet.o2ointl;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * View IDs run from 453378048 to 453378137, 90 entries, all distinct. A lookup by one of these
 * values can match only one name in this class.
 */
public final class R$id {
    /**
     * BallPulse holds the lowest view ID and keeps its capital letter, because each field name is
     * the resource name exactly as declared.
     */
    public static final int BallPulse = 453378048;
    public static final int action_bar = 453378119;
    public static final int action_icon = 453378104;
    public static final int action_pay = 453378061;
    public static final int action_text = 453378105;
    public static final int align_base_view = 453378085;
    public static final int bottom_layer = 453378106;
    public static final int category_area = 453378112;
    public static final int category_container_view = 453378113;
    public static final int confirm = 453378110;
    public static final int container = 453378097;
    public static final int count = 453378100;
    public static final int default_search_page = 453378091;
    public static final int duration_view = 453378054;
    public static final int error_panel = 453378063;
    public static final int error_panel_stub = 453378062;
    public static final int favorite_animator_view = 453378080;
    public static final int flip_tips_parent = 453378116;
    public static final int flow_tips_view = 453378117;
    /**
     * fragment_h5_map is also a layout name, with its own value: 453378065 here and 453181447 in
     * R$layout. The class it is read from decides which one is meant.
     */
    public static final int fragment_h5_map = 453378065;
    public static final int frame_view = 453378090;
    public static final int h5_page_container = 453378088;
    public static final int id_foot_view_progoress = 453378049;
    public static final int lab_history = 453378092;
    public static final int layer_banner_ad_view = 453378120;
    public static final int layer_tag_info = 453378081;
    public static final int layer_title_bar = 453378114;
    public static final int left_textview = 453378102;
    public static final int listview_header_progressbar = 453378111;
    public static final int loading_view = 453378064;
    public static final int menu_container = 453378118;
    public static final int menu_label_container = 453378107;
    public static final int menu_sub_view_list = 453378137;
    public static final int menu_view_list = 453378136;
    public static final int midline = 453378109;
    public static final int name = 453378098;
    public static final int paging_indicator_state_loading = 453378095;
    public static final int paging_indicator_state_no_more = 453378096;
    public static final int pay_container = 453378059;
    /**
     * play_icon and select_flag also exist as drawables, at 453115942 and 453115956. The id values
     * 453378051 and 453378101 are different numbers, so the two must not be swapped.
     */
    public static final int play_icon = 453378051;
    public static final int progress_view = 453378052;
    public static final int recommend_desc = 453378060;
    public static final int recycler_view = 453378058;
    public static final int reset = 453378108;
    public static final int right_textview = 453378103;
    public static final int search_ad_view = 453378121;
    public static final int search_ad_view_splite = 453378122;
    public static final int search_history = 453378093;
    public static final int search_result_shop_list = 453378115;
    public static final int search_tips_list = 453378094;
    public static final int search_view = 453378089;
    public static final int seek_bar = 453378053;
    public static final int select_flag = 453378101;
    public static final int shop_address = 453378068;
    public static final int shop_info_panel = 453378066;
    public static final int shop_map_action_back = 453378071;
    public static final int shop_map_action_navigation = 453378069;
    public static final int shop_map_loading_panel = 453378070;
    public static final int shop_name = 453378067;
    public static final int shop_navigation_card_action_close = 453378077;
    public static final int shop_navigation_card_address = 453378076;
    public static final int shop_navigation_card_address_local = 453378075;
    public static final int shop_navigation_card_background = 453378072;
    public static final int shop_navigation_card_name = 453378074;
    public static final int shop_navigation_card_name_local = 453378073;
    public static final int shop_recommends_description = 453378123;
    public static final int shop_recommends_image = 453378124;
    public static final int shop_recommends_list = 453378078;
    public static final int shop_recommends_price = 453378125;
    public static final int shop_voucher_action_favorite = 453378129;
    public static final int shop_voucher_action_favorite_divider = 453378132;
    public static final int shop_voucher_action_item = 453378126;
    public static final int shop_voucher_favorite_action_panel = 453378128;
    public static final int shop_voucher_favorite_loading = 453378130;
    public static final int shop_voucher_favorite_panel = 453378127;
    public static final int shop_voucher_image = 453378133;
    public static final int shop_voucher_name = 453378134;
    public static final int shop_voucher_total_favorites = 453378131;
    public static final int shop_voucher_valid_date = 453378135;
    public static final int shop_vouchers_list = 453378079;
    public static final int span_line = 453378087;
    public static final int tableView = 453378099;
    public static final int tag_view = 453378086;
    public static final int textView = 453378082;
    public static final int title_bar = 453378057;
    public static final int txt_count_image = 453378084;
    public static final int txt_count_label = 453378083;
    public static final int video_error = 453378055;
    public static final int video_error_text = 453378056;
    public static final int video_view = 453378050;

    public R$id() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
