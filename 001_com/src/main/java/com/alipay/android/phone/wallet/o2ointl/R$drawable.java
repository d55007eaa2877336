package com.alipay.android.phone.wallet.o2ointl;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * These are static final ints, so javac copies each value into every class that reads it. If a
 * value changes, those callers keep the old number until they are recompiled.
 */
public final class R$drawable {
    /**
     * Drawable values fill 453115904 to 453115984 with no gaps: 81 distinct entries, so each value
     * maps back to exactly one name.
     */
    public static final int activity_shop_details_action_pay_background_state = 453115904;
    public static final int activity_shop_map_action_back_background = 453115905;
    public static final int activity_shop_map_action_navigation_background = 453115906;
    public static final int activity_shop_map_loading_background = 453115907;
    public static final int activity_shop_navigation_card_title_decor = 453115908;
    public static final int app_arrow_right = 453115909;
    public static final int app_placeholder_default_large = 453115910;
    public static final int app_titlebar_action_more_reversed_state = 453115911;
    public static final int app_titlebar_action_more_state = 453115912;
    public static final int arrowleft = 453115913;
    public static final int back_ground_label_count = 453115914;
    public static final int background_btn_get_voucher = 453115915;
    public static final int category_btn_ensure_back_ground = 453115916;
    public static final int category_btn_reset_back_ground = 453115917;
    public static final int category_label_back_ground = 453115918;
    public static final int default_shop_activity_1 = 453115919;
    public static final int default_shop_activity_2 = 453115920;
    public static final int default_shop_activity_3 = 453115921;
    public static final int header_text_border = 453115922;
    public static final int icon_label_count = 453115923;
    public static final int intl_search_delete_bg = 453115924;
    public static final int item_background = 453115925;
    public static final int item_shop_photo_title_mask = 453115926;
    public static final int item_suggest_bg = 453115927;
    public static final int item_suggest_bg_clicked = 453115928;
    public static final int item_suggest_bg_normal = 453115929;
    public static final int loading_img = 453115930;
    public static final int map_and_navi = 453115931;
    public static final int map_and_navi_bkg = 453115932;
    public static final int map_and_navi_pressed = 453115933;
    public static final int merchant_desc = 453115934;
    public static final int merchant_service_time = 453115935;
    public static final int merchant_services = 453115936;
    public static final int merchant_tag_bkg = 453115937;
    public static final int navi_card = 453115938;
    public static final int navi_card_bkg = 453115939;
    public static final int navi_card_pressed = 453115940;
    public static final int pause_icon = 453115941;
    public static final int play_icon = 453115942;
    public static final int search = 453115943;
    /**
     * The lines are mostly in name order but the values are not. search_delete_narmol and
     * search_delete_press hold the two highest drawable values, 453115983 and 453115984. The
     * seach_ entries at the bottom hold 453115979 to 453115982.
     */
    public static final int search_delete_narmol = 453115983;
    public static final int search_delete_press = 453115984;
    public static final int search_empty = 453115944;
    public static final int segment_item_voucher_action_favorite_background = 453115945;
    public static final int segment_item_voucher_favorite_divider = 453115946;
    public static final int segment_item_voucher_favorite_divider_repeat = 453115947;
    public static final int segment_item_voucher_favorite_loading = 453115948;
    public static final int segment_item_voucher_favorite_loading_progress = 453115949;
    public static final int segment_recommends_title_background = 453115950;
    public static final int segment_shop_info_shop_slogan_decor_left = 453115951;
    public static final int segment_shop_info_shop_slogan_decor_right = 453115952;
    public static final int segment_shop_window_icon_total_images = 453115953;
    public static final int segment_shop_window_mask_bottom = 453115954;
    public static final int segment_shop_window_mask_top = 453115955;
    public static final int select_flag = 453115956;
    public static final int selector_search_list_item_bg = 453115957;
    public static final int selector_search_sublist_item_bg = 453115958;
    public static final int taxis = 453115959;
    public static final int taxis_bkg = 453115960;
    public static final int taxis_pressed = 453115961;
    public static final int telephone = 453115962;
    public static final int telephone_bkg = 453115963;
    public static final int telephone_pressed = 453115964;
    public static final int total_image_count_bkg = 453115965;
    public static final int video_background = 453115966;
    public static final int video_duration = 453115967;
    public static final int video_porgress = 453115968;
    public static final int video_thumb_bkg = 453115969;
    public static final int white_item_background = 453115970;
    public static final int white_right_arrow = 453115971;
    public static final int widget_favorite_animator_view_icon = 453115972;
    public static final int widget_rating_bar_star = 453115973;
    public static final int widget_rating_bar_star_background = 453115974;
    public static final int widget_rating_bar_star_background_small = 453115975;
    public static final int widget_rating_bar_star_small = 453115976;
    public static final int widget_rating_bar_star_small_state = 453115977;
    public static final int widget_rating_bar_star_state = 453115978;
    /**
     * The seach_ names are entries of their own, separate from the search_ ones above. Code must
     * use the exact name written here.
     */
    public static final int seach_listitem_bg_normal = 453115979;
    public static final int seach_listitem_bg_press = 453115980;
    public static final int seach_sublistitem_bg_normal = 453115981;
    public static final int seach_sublistitem_bg_press = 453115982;

    public R$drawable() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
