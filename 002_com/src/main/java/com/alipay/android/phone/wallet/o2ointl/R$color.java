package com.alipay.android.phone.wallet.o2ointl;

/**
 * Color resource IDs have type byte 0x07. advertisement_view_bg_color is entry 0 (0x6A070000 =
 * 1778843648), and each following field adds one, ending at 0x6A070034.
 */
public final class R$color {
    /**
     * These fields are static final compile-time constants. javac copies the number into every
     * class that reads them, so a changed value only reaches callers after those callers are
     * recompiled.
     */
    public static final int advertisement_view_bg_color = 1778843648;
    public static final int app_background = 1778843649;
    public static final int app_divider_inner = 1778843650;
    public static final int app_divider_item_decoration_cache_color_hint = 1778843651;
    public static final int app_divider_item_decoration_color = 1778843652;
    public static final int app_divider_outer = 1778843653;
    public static final int category_label_normal_color = 1778843654;
    public static final int category_label_select_color = 1778843655;
    public static final int commentdistancetextview_distance_color = 1778843656;
    public static final int common_tab_normal_color = 1778843657;
    public static final int common_tab_selected_color = 1778843658;
    public static final int get_voutcher_text_color = 1778843659;
    public static final int home_default_title_color = 1778843660;
    public static final int intl_home_activity_discount = 1778843661;
    public static final int intl_home_activity_discount_old = 1778843662;
    public static final int intl_home_activity_group_split_line = 1778843663;
    public static final int intl_home_activity_split_line = 1778843664;
    public static final int intl_home_city_text_normal = 1778843665;
    public static final int intl_home_city_text_pressed = 1778843666;
    public static final int intl_home_color_gray_999999 = 1778843667;
    public static final int intl_home_color_tab_red = 1778843668;
    public static final int intl_home_common_nav_text_color = 1778843669;
    public static final int intl_home_common_nav_text_sel_color = 1778843670;
    public static final int intl_home_container_color = 1778843671;
    public static final int intl_home_indicator_normal_color = 1778843672;
    public static final int intl_home_indicator_select_color = 1778843673;
    public static final int intl_home_menu_default_color = 1778843674;
    public static final int intl_home_padding_ad_space = 1778843675;
    public static final int intl_home_split_line = 1778843676;
    public static final int intl_home_theme_subtitle_default = 1778843677;
    public static final int intl_home_theme_title_default = 1778843678;
    public static final int intl_home_titlebar_bottom_line_color = 1778843679;
    public static final int item_background_pressed = 1778843680;
    public static final int loading_more_indicator_text_color = 1778843681;
    public static final int menu_line_color = 1778843682;
    public static final int pull_refresh_background = 1778843683;
    public static final int pull_refresh_indicator = 1778843684;
    public static final int qr_code_save_btn_normal = 1778843685;
    public static final int qr_code_save_btn_pressed = 1778843686;
    public static final int result_item_bg_color = 1778843687;
    public static final int result_item_text_common_color = 1778843688;
    public static final int result_item_text_dist_color = 1778843689;
    public static final int shop_details_recommended_brands_delimiter_color = 1778843690;
    public static final int switch_tab_text_color_click = 1778843691;
    public static final int switch_tab_text_color_default = 1778843692;
    public static final int voutcher_gotten_text_color = 1778843693;
    /**
     * The names start again alphabetically here, but the entries keep counting from 0x2E. The
     * entry number follows the resource table, not where the name sorts.
     */
    public static final int category_label_back_ground_color = 1778843694;
    public static final int common_tab_name_color_normal = 1778843695;
    public static final int intl_city_text_bg_selector = 1778843696;
    public static final int item_pager_sliding_tab_text_state = 1778843697;
    public static final int item_shop_extend_info_action_icon_state = 1778843698;
    public static final int mt_swith_tab_text_color = 1778843699;
    public static final int segment_shop_voucher_action_favorite_state = 1778843700;
}
