package com.alipay.android.phone.openplatform;

/**
 * Drawable resource ids, passed to calls such as setImageResource or setBackgroundResource. The
 * ids mostly follow name order, but not everywhere. Code must not assume that ids increase down
 * this list or that a name's position matches its id.
 */
public final class R$drawable {
    /**
     * The 75 ids cover 855769088 through 855769162, including the out-of-order entries below.
     */
    public static final int ad_corner_bg_circle = 855769088;
    public static final int ad_corner_bg_rect = 855769089;
    public static final int adcorner = 855769090;
    public static final int add_app_home_bg = 855769091;
    public static final int app_add = 855769092;
    public static final int app_change_bg = 855769093;
    public static final int app_grid_background = 855769094;
    public static final int app_grid_border = 855769095;
    public static final int app_header_more = 855769096;
    public static final int app_recent_more = 855769097;
    public static final int app_remove = 855769098;
    public static final int app_replace = 855769099;
    public static final int app_title_header = 855769100;
    public static final int app_to_changed_bg = 855769101;
    public static final int appgroup_edit_divider = 855769102;
    public static final int appgroup_home_dashed_box = 855769103;
    public static final int appgroup_userguide_btn_bg = 855769104;
    public static final int async_home_head_btn = 855769105;
    public static final int async_home_head_btn_pressed = 855769106;
    public static final int async_home_head_btn_selector = 855769107;
    public static final int banner_default = 855769108;
    public static final int bill = 855769109;
    public static final int bill_press = 855769110;
    public static final int billitemview_img_bg_selector = 855769111;
    public static final int billitemview_text_bg_selector = 855769112;
    public static final int card = 855769113;
    public static final int card_img_bg_selector = 855769114;
    public static final int card_press = 855769115;
    public static final int collapsing_title_add_selector = 855769116;
    public static final int collect_small = 855769117;
    public static final int collect_small_press = 855769118;
    public static final int face2face_pay_menu_text_selector = 855769119;
    public static final int home_apps_item_background = 855769120;
    public static final int list_item_selector = 855769121;
    public static final int location_img_bg_selector = 855769122;
    public static final int logout_bg = 855769123;
    public static final int logout_bg_common = 855769124;
    public static final int logout_bg_pressed = 855769125;
    public static final int menu_plus_intelligent = 855769126;
    public static final int message_tip_bg = 855769127;
    /**
     * mm_trans is 855769160, well above its neighbours 855769127 and 855769128. It sits here by
     * name, not by id.
     */
    public static final int mm_trans = 855769160;
    /**
     * recommend_app_bg takes 855769128, directly after message_tip_bg at 855769127, so the ordered
     * run continues past mm_trans.
     */
    public static final int recommend_app_bg = 855769128;
    public static final int recommend_bg = 855769129;
    public static final int recommend_item_bg = 855769130;
    public static final int refresh_point = 855769131;
    public static final int refresh_tip_bg = 855769132;
    public static final int replace_cancle_bg = 855769133;
    public static final int replace_confirm_bg = 855769134;
    public static final int saomafu = 855769135;
    public static final int saomafu_img_bg_selector = 855769136;
    public static final int saomafu_press = 855769137;
    public static final int saomafu_small = 855769138;
    public static final int saomafu_small_press = 855769139;
    public static final int saoyisao = 855769140;
    public static final int saoyisao_img_bg_selector = 855769141;
    public static final int saoyisao_press = 855769142;
    public static final int saoyisao_small = 855769143;
    public static final int saoyisao_small_press = 855769144;
    public static final int search = 855769145;
    public static final int search_press = 855769146;
    public static final int shoukuanma = 855769147;
    public static final int shoukuanma_press = 855769148;
    public static final int tab_bar_alipay = 855769149;
    public static final int tab_bar_alipay_normal = 855769150;
    public static final int tab_bar_alipay_pressed = 855769151;
    public static final int title_bar_add_normal = 855769152;
    public static final int title_bar_add_pressed = 855769153;
    public static final int titlebar_collect_s_img_selector = 855769154;
    public static final int titlebar_saomafu_s_img_selector = 855769155;
    public static final int titlebar_saoyisao_s_img_selector = 855769156;
    public static final int titlebar_search_img_selector = 855769157;
    public static final int userinfo_loading = 855769158;
    public static final int userinfo_table_bg = 855769159;
    /**
     * userinfo_bg_normal and userinfo_bg_press come after mm_trans, at 855769161 and 855769162.
     * Their neighbour userinfo_table_bg is 855769159.
     */
    public static final int userinfo_bg_normal = 855769161;
    public static final int userinfo_bg_press = 855769162;

    public R$drawable() {
    }
}
