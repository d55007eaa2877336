package com.alipay.android.phone.discovery.o2ohome;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Drawable resource IDs. Runtime lookups use only the number, never the field name. A value that
 * no longer matches the packaged resource table resolves to a different drawable or to none.
 * Callers hold inlined copies, so they must be recompiled together with this file.
 */
public final class R$drawable {
    public static final int arrow_normal_right = 1526857731;
    public static final int arrow_red = 1526857732;
    public static final int assist = 1526857733;
    public static final int author_icon = 1526857734;
    public static final int badge_red_bubble = 1526857735;
    public static final int banner_switch_bg_normal = 1526857736;
    public static final int banner_switch_bg_press = 1526857737;
    public static final int banner_switch_button_normal = 1526857738;
    public static final int banner_switch_button_press = 1526857739;
    public static final int banner_switch_location = 1526857740;
    public static final int brand_promotion_countdown_bg = 1526857741;
    public static final int category_def = 1526857742;
    public static final int city_select_arrow = 1526857743;
    public static final int city_text_bg_selector = 1526857744;
    public static final int comment = 1526857745;
    public static final int count_down_bg = 1526857746;
    public static final int default_324_255 = 1526857747;
    public static final int default_80_65 = 1526857748;
    public static final int default_ad_theme = 1526857749;
    public static final int default_shop_round = 1526857750;
    public static final int default_theme = 1526857751;
    public static final int dotted_line_red = 1526857752;
    public static final int dotted_line_red_repeat = 1526857753;
    public static final int eye_icon = 1526857754;
    public static final int fb_dialog_bg = 1526857755;
    public static final int fb_dialog_double_money_bg = 1526857756;
    public static final int fb_dialog_light_bg = 1526857757;
    public static final int fb_dialog_voucher_bg_bottom = 1526857758;
    public static final int fb_dialog_voucher_bg_top = 1526857759;
    public static final int fb_dialog_voucher_top_bg = 1526857760;
    public static final int fb_dialog_voucher_top_bottom = 1526857761;
    public static final int feed_icon = 1526857762;
    public static final int gourmet_left_icon = 1526857763;
    public static final int guess_star = 1526857764;
    public static final int guess_star_bg = 1526857765;
    /**
     * guess_star_five and guess_star_rating sit just above star_rating_bar and below
     * arrow_normal_right. Together those three are the lowest IDs in this class.
     */
    public static final int guess_star_five = 1526857730;
    public static final int guess_star_rating = 1526857729;
    public static final int guide_close = 1526857766;
    public static final int head_line_tip_bg = 1526857767;
    public static final int headline_follow_bg = 1526857768;
    public static final int headline_refresh = 1526857769;
    public static final int headline_tip_loading = 1526857770;
    public static final int headline_title_select = 1526857771;
    public static final int home_city_festival = 1526857772;
    public static final int home_discount_icon = 1526857773;
    public static final int home_explore_place = 1526857774;
    public static final int home_guess_u_like_icon = 1526857775;
    public static final int home_headline_top = 1526857776;
    public static final int home_hot_mall_icon = 1526857777;
    public static final int home_hot_sight_icon = 1526857778;
    public static final int home_hot_sight_overheat_bg = 1526857779;
    public static final int home_may_like_tag = 1526857780;
    public static final int home_square_icon = 1526857781;
    public static final int home_square_like = 1526857782;
    public static final int home_top_sales_icon = 1526857783;
    public static final int home_travel_fork = 1526857784;
    public static final int home_travel_header_icon = 1526857785;
    public static final int home_travel_headline = 1526857786;
    public static final int home_travel_round = 1526857787;
    public static final int home_travel_spoon = 1526857788;
    public static final int home_travel_text_transparent = 1526857789;
    public static final int home_travel_welcome_bg = 1526857790;
    public static final int hot_comment_arrow = 1526857791;
    public static final int hot_comment_btn = 1526857792;
    public static final int hot_comment_top1 = 1526857793;
    public static final int hot_comment_top2 = 1526857794;
    public static final int hot_comment_top3 = 1526857795;
    public static final int index_hot_sight_top = 1526857796;
    public static final int kb_banner_switch_bg_selector = 1526857797;
    public static final int kb_banner_switch_button_selector = 1526857798;
    public static final int kb_item_recommend_bg = 1526857799;
    public static final int kb_recommend_vertical_bar = 1526857800;
    public static final int kb_segment_bg_normal = 1526857801;
    public static final int kb_segment_bg_pressed = 1526857802;
    public static final int kb_selkected_bg = 1526857803;
    public static final int kb_titlebar_search_bg = 1526857804;
    public static final int label_title_select = 1526857805;
    public static final int lable_title_bg = 1526857806;
    public static final int left_quote = 1526857807;
    public static final int like_icon = 1526857808;
    public static final int locate_bg = 1526857809;
    public static final int locate_earch = 1526857810;
    public static final int locate_icon = 1526857811;
    public static final int locate_white = 1526857812;
    public static final int location_close = 1526857813;
    public static final int location_nocity = 1526857814;
    public static final int mall_logo_def = 1526857815;
    public static final int mask_close = 1526857816;
    public static final int mask_left_line = 1526857817;
    public static final int mask_right_arrow = 1526857818;
    public static final int mask_right_line = 1526857819;
    public static final int mask_triangle = 1526857820;
    public static final int mine_comment = 1526857821;
    public static final int mine_menu_default = 1526857822;
    public static final int normal_more = 1526857823;
    public static final int pressed_more = 1526857824;
    public static final int pullrefresh_progress = 1526857825;
    public static final int rect_shadow = 1526857826;
    public static final int rect_shadow_bg = 1526857827;
    public static final int rect_shadow_grey = 1526857828;
    public static final int right_quote = 1526857829;
    public static final int search_delete_bg = 1526857830;
    /**
     * search_delete_narmol and search_delete_press hold the two highest drawable IDs, above
     * vip_left_full, even though by name they sit among the search entries.
     */
    public static final int search_delete_narmol = 1526857858;
    public static final int search_delete_press = 1526857859;
    public static final int search_icon = 1526857831;
    public static final int service_arrow = 1526857832;
    /**
     * star_rating_bar holds the lowest drawable ID here. Sorting these fields by name therefore
     * does not sort the IDs, and any code that assumes a contiguous name-ordered range would miss
     * it.
     */
    public static final int star_rating_bar = 1526857728;
    public static final int super_channel_eye = 1526857833;
    public static final int super_channel_transparent = 1526857834;
    public static final int super_doing = 1526857835;
    public static final int switch_page_style_bg = 1526857836;
    public static final int switch_page_style_normal = 1526857837;
    public static final int switch_page_style_press = 1526857838;
    public static final int tab_bar_normal = 1526857839;
    public static final int tab_bar_o2o = 1526857840;
    public static final int tab_bar_pressed = 1526857841;
    public static final int title_alipass = 1526857842;
    public static final int title_progress_bar = 1526857843;
    public static final int top_divider_bg = 1526857844;
    public static final int top_sales_icon = 1526857845;
    public static final int travel_ad_arrow = 1526857846;
    public static final int travel_ad_header_bg = 1526857847;
    public static final int travel_right_arrow = 1526857848;
    public static final int travel_top_banner = 1526857849;
    public static final int video_play = 1526857850;
    public static final int vip_crown_pic = 1526857851;
    public static final int vip_discount_lookup = 1526857852;
    public static final int vip_discount_new = 1526857853;
    public static final int vip_discount_new_user = 1526857854;
    public static final int vip_label_normal = 1526857855;
    public static final int vip_label_text_bg = 1526857856;
    public static final int vip_left_full = 1526857857;

    /**
     * Boolean.FALSE unboxes to false, so this branch never executes; it only keeps a reference to
     * ClassVerifier in the class.
     */
    public R$drawable() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
