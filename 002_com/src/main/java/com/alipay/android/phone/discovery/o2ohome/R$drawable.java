package com.alipay.android.phone.discovery.o2ohome;

/**
 * Drawable IDs. Each value packs three fields as 0xPPTTEEEE: a package byte of 0x5b, a type byte
 * (0x02 for drawables) and a 16-bit entry index. For example, 0x5b0200ab splits into package 0x5b,
 * type 0x02 and entry 0x00ab, which is 171. These are static final int constants, so javac copies
 * each value into every class that reads it. A changed value only takes effect in classes compiled
 * against the new one.
 */
public final class R$drawable
{

    public static final int answer_like = 0x5b020003;
    public static final int answer_slice = 0x5b020004;
    public static final int arrow_circle = 0x5b020005;
    public static final int arrow_red = 0x5b020006;
    public static final int article_badge = 0x5b020007;
    public static final int author_icon = 0x5b020008;
    public static final int badge_red_bubble = 0x5b020009;
    public static final int banner_switch_bg_normal = 0x5b02000a;
    public static final int banner_switch_bg_press = 0x5b02000b;
    public static final int banner_switch_button_normal = 0x5b02000c;
    public static final int banner_switch_button_press = 0x5b02000d;
    public static final int category_def = 0x5b02000e;
    public static final int chart_left_quote = 0x5b02000f;
    public static final int chart_right_quote = 0x5b020010;
    public static final int circle_transparent = 0x5b020011;
    public static final int city_select_arrow = 0x5b020012;
    public static final int city_text_bg_selector = 0x5b020013;
    public static final int comment = 0x5b020014;
    public static final int default_324_255 = 0x5b020015;
    public static final int default_80_65 = 0x5b020016;
    public static final int default_ad_theme = 0x5b020017;
    public static final int default_shop_round = 0x5b020018;
    public static final int default_theme = 0x5b020019;
    public static final int dotted_line_red = 0x5b02001a;
    public static final int dotted_line_red_repeat = 0x5b02001b;
    public static final int eye_icon = 0x5b02001c;
    public static final int feed_icon = 0x5b02001d;
    public static final int floor_bg = 0x5b02001e;
    public static final int floor_default_image = 0x5b02001f;
    public static final int floor_dish_1 = 0x5b020020;
    public static final int floor_dish_2 = 0x5b020021;
    public static final int floor_dish_3 = 0x5b020022;
    public static final int floor_dish_4 = 0x5b020023;
    public static final int floor_dish_5 = 0x5b020024;
    public static final int floor_dish_6 = 0x5b020025;
    public static final int floor_dish_shadow = 0x5b020026;
    public static final int floor_dish_text = 0x5b020027;
    public static final int floor_logo = 0x5b020028;
    public static final int floor_progress = 0x5b020029;
    public static final int floor_progress_bar = 0x5b02002a;
    public static final int floor_smile = 0x5b02002b;
    public static final int floor_spoon = 0x5b02002c;
    public static final int gourmet_left_bg = 0x5b02002d;
    public static final int gourmet_left_small_icon = 0x5b02002e;
    public static final int guess_arrow_down = 0x5b02002f;
    public static final int guess_arrow_selector = 0x5b020030;
    public static final int guess_arrow_shadow = 0x5b020031;
    public static final int guess_arrow_up = 0x5b020032;
    public static final int guess_star = 0x5b020033;
    public static final int guess_star_bg = 0x5b020034;
    /**
     * guess_star_five, guess_star_rating and star_rating_bar take entries 0x0000 to 0x0002, ahead
     * of answer_like at 0x0003. In this range, value order and name order do not match.
     */
    public static final int guess_star_five = 0x5b020002;
    public static final int guess_star_rating = 0x5b020001;
    public static final int head_line_tip_bg = 0x5b020035;
    public static final int headline_answer_icon = 0x5b020036;
    public static final int headline_arrow = 0x5b020037;
    public static final int headline_discuss = 0x5b020038;
    public static final int headline_discuss_follow_bg = 0x5b020039;
    public static final int headline_follow_bg = 0x5b02003a;
    public static final int headline_guide_1 = 0x5b02003b;
    public static final int headline_guide_2 = 0x5b02003c;
    public static final int headline_guide_3 = 0x5b02003d;
    public static final int headline_guide_4 = 0x5b02003e;
    public static final int headline_guide_agree_bg = 0x5b02003f;
    public static final int headline_guide_answer = 0x5b020040;
    public static final int headline_guide_ask = 0x5b020041;
    public static final int headline_guide_ask_bg = 0x5b020042;
    public static final int headline_guide_content_bg = 0x5b020043;
    public static final int headline_guide_reject_bg = 0x5b020044;
    public static final int headline_guide_suggest = 0x5b020045;
    public static final int headline_left_quote = 0x5b020046;
    public static final int headline_live = 0x5b020047;
    public static final int headline_operation_arrow = 0x5b020048;
    public static final int headline_question_answer_bg = 0x5b020049;
    public static final int headline_question_icon = 0x5b02004a;
    public static final int headline_right_quote = 0x5b02004b;
    public static final int headline_title_select = 0x5b02004c;
    public static final int home_discount_icon = 0x5b02004d;
    public static final int home_explore_place = 0x5b02004e;
    public static final int home_guess_u_like_icon = 0x5b02004f;
    public static final int home_headline_top = 0x5b020050;
    public static final int home_hot_fire = 0x5b020051;
    public static final int home_may_like_new_goods = 0x5b020052;
    public static final int home_may_like_not_interest = 0x5b020053;
    public static final int home_may_like_tag = 0x5b020054;
    public static final int home_pop_rank_icon = 0x5b020055;
    public static final int home_quick_guide_icon = 0x5b020056;
    public static final int home_quote_gray_left = 0x5b020057;
    public static final int home_quote_gray_right = 0x5b020058;
    public static final int home_square_icon = 0x5b020059;
    public static final int home_square_like = 0x5b02005a;
    public static final int home_travel_header_icon = 0x5b02005b;
    public static final int home_travel_round = 0x5b02005c;
    public static final int home_travel_text_transparent = 0x5b02005d;
    public static final int home_travel_welcome_bg = 0x5b02005e;
    public static final int hot_comment_arrow = 0x5b02005f;
    public static final int hot_comment_btn = 0x5b020060;
    public static final int hot_comment_top1 = 0x5b020061;
    public static final int hot_comment_top2 = 0x5b020062;
    public static final int hot_comment_top3 = 0x5b020063;
    public static final int icon_wifi = 0x5b020064;
    public static final int label_title_select = 0x5b020065;
    public static final int lable_title_bg = 0x5b020066;
    public static final int lc_comment_icon = 0x5b020067;
    public static final int lc_follow_all_check_bg = 0x5b020068;
    public static final int lc_follow_bg = 0x5b020069;
    public static final int lc_follow_cancel = 0x5b02006a;
    public static final int lc_follow_check = 0x5b02006b;
    public static final int lc_follow_guide_bg = 0x5b02006c;
    public static final int lc_follow_talent_bg = 0x5b02006d;
    public static final int lc_hot_view_bg = 0x5b02006e;
    public static final int lc_like_icon = 0x5b02006f;
    public static final int like_icon = 0x5b020070;
    public static final int live_1 = 0x5b020071;
    public static final int live_2 = 0x5b020072;
    public static final int live_3 = 0x5b020073;
    public static final int live_4 = 0x5b020074;
    public static final int live_5 = 0x5b020075;
    public static final int live_6 = 0x5b020076;
    public static final int loading_arrow = 0x5b020077;
    public static final int locate_bg = 0x5b020078;
    public static final int locate_earch = 0x5b020079;
    public static final int locate_gray = 0x5b02007a;
    public static final int locate_icon = 0x5b02007b;
    public static final int locate_white = 0x5b02007c;
    public static final int location_icon = 0x5b02007d;
    public static final int location_nocity = 0x5b02007e;
    public static final int mall_logo_def = 0x5b02007f;
    public static final int may_like_dot_line = 0x5b020080;
    public static final int nearby_poplist_top1 = 0x5b020081;
    public static final int nearby_poplist_top2 = 0x5b020082;
    public static final int nearby_poplist_top3 = 0x5b020083;
    public static final int normal_more = 0x5b020084;
    public static final int order_guide = 0x5b020085;
    public static final int pop_lb = 0x5b020086;
    public static final int pop_lt = 0x5b020087;
    public static final int pop_news_fg = 0x5b020088;
    public static final int pop_rb = 0x5b020089;
    public static final int pop_rt = 0x5b02008a;
    public static final int popeye_arrow = 0x5b02008b;
    public static final int popeye_default_bg = 0x5b02008c;
    public static final int popeye_default_icon = 0x5b02008d;
    public static final int popeye_tag = 0x5b02008e;
    public static final int pullrefresh_progress = 0x5b02008f;
    public static final int search_delete_bg = 0x5b020090;
    /**
     * search_delete_narmol and search_delete_press take 0x00ac and 0x00ad. That places them past
     * white_fire at 0x00ab, the end of the run that follows name order.
     */
    public static final int search_delete_narmol = 0x5b0200ac;
    public static final int search_delete_press = 0x5b0200ad;
    public static final int seller_words_icon = 0x5b020091;
    public static final int seller_words_main_bg = 0x5b020092;
    public static final int service_arrow = 0x5b020093;
    public static final int shutdown = 0x5b020094;
    public static final int star_rating_bar = 0x5b020000;
    public static final int super_channel_transparent = 0x5b020095;
    public static final int tab_bar_normal = 0x5b020096;
    public static final int tab_bar_o2o = 0x5b020097;
    public static final int tab_bar_pressed = 0x5b020098;
    public static final int title_progress_bar = 0x5b020099;
    public static final int top_one_tag_bg = 0x5b02009a;
    public static final int topic_bg = 0x5b02009b;
    public static final int travel_ad_arrow = 0x5b02009c;
    public static final int travel_label_bg = 0x5b02009d;
    public static final int travel_right_arrow = 0x5b02009e;
    public static final int travel_switch_bg = 0x5b02009f;
    public static final int travel_switch_down = 0x5b0200a0;
    public static final int travel_switch_up = 0x5b0200a1;
    public static final int triangle = 0x5b0200a2;
    public static final int unfollow_article_icon = 0x5b0200a3;
    public static final int unfollow_count_icon = 0x5b0200a4;
    public static final int video_like = 0x5b0200a5;
    public static final int video_play = 0x5b0200a6;
    public static final int video_playing = 0x5b0200a7;
    public static final int video_running = 0x5b0200a8;
    public static final int vip_label_text_bg = 0x5b0200a9;
    public static final int vip_location_mask = 0x5b0200aa;
    public static final int white_fire = 0x5b0200ab;

    /**
     * No instance is needed, because every member is static.
     */
    public R$drawable()
    {
    }
}
