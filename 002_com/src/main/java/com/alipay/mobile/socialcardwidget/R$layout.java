package com.alipay.mobile.socialcardwidget;

/**
 * Layout IDs have type 0x04 and are in name order, from card_action (0x65040000) to
 * tmall_pay_component2 (0x6504003B), 60 entries. LayoutInflater.inflate takes any int, so passing
 * an ID of another type compiles and then fails at run time.
 */
public final class R$layout {
    public static final int card_action = 1694760960;
    public static final int card_article = 1694760961;
    /**
     * card_big_image_with_text and the name ending in 2 are separate layouts with adjacent IDs,
     * 0x65040002 and 0x65040003. Changes to one never apply to the other.
     */
    public static final int card_big_image_with_text = 1694760962;
    public static final int card_big_image_with_text2 = 1694760963;
    public static final int card_colorful_text = 1694760964;
    public static final int card_compare_text = 1694760965;
    public static final int card_default_template = 1694760966;
    public static final int card_horizontal_list_item_biz009 = 1694760967;
    public static final int card_horizontal_list_item_biz016 = 1694760968;
    public static final int card_horizontal_list_item_biz017 = 1694760969;
    public static final int card_horizontal_list_item_biz018 = 1694760970;
    public static final int card_horizontal_list_item_biz021 = 1694760971;
    public static final int card_horizontal_sub_list = 1694760972;
    public static final int card_information_bar = 1694760973;
    public static final int card_internal_box = 1694760974;
    public static final int card_last_browse_alert = 1694760975;
    public static final int card_link_action = 1694760976;
    public static final int card_link_box = 1694760977;
    public static final int card_load_more_footer = 1694760978;
    public static final int card_more_scene_mid_item = 1694760979;
    public static final int card_more_scene_top_item = 1694760980;
    public static final int card_more_scene_view = 1694760981;
    public static final int card_multi_image_text = 1694760982;
    public static final int card_no_data = 1694760983;
    public static final int card_notify_text = 1694760984;
    public static final int card_recommend_buy = 1694760985;
    public static final int card_recommend_buy_item = 1694760986;
    public static final int card_recommend_feeds_item = 1694760987;
    public static final int card_recommend_friend = 1694760988;
    public static final int card_recommend_friend_item = 1694760989;
    public static final int card_simple_text = 1694760990;
    public static final int card_simple_top_bar = 1694760991;
    public static final int card_simple_top_bar2 = 1694760992;
    public static final int card_simple_top_bar3 = 1694760993;
    public static final int card_stackup_text = 1694760994;
    public static final int card_text_with_image = 1694760995;
    public static final int card_top_bar = 1694760996;
    /**
     * Both stub_middle layouts are distinct entries, 0x65040025 and 0x65040026. A stub can inflate
     * only the one it names.
     */
    public static final int card_top_bar_stub_middle = 1694760997;
    public static final int card_top_bar_stub_middle2 = 1694760998;
    public static final int common_text = 1694760999;
    /**
     * References must match these names exactly as spelled, imgae and componet included. Otherwise
     * they reach no field.
     */
    public static final int layout_big_imgae_text = 1694761000;
    public static final int layout_comments_tail = 1694761001;
    public static final int layout_economics_component = 1694761002;
    public static final int layout_festival_blessing = 1694761003;
    public static final int layout_life_record_image = 1694761004;
    public static final int layout_life_record_link = 1694761005;
    public static final int layout_life_record_puretext = 1694761006;
    public static final int layout_life_serve = 1694761007;
    public static final int layout_life_serve_component = 1694761008;
    public static final int layout_message_box_component = 1694761009;
    public static final int layout_message_box_componet_item = 1694761010;
    public static final int layout_message_center_category_b1 = 1694761011;
    public static final int layout_notice_bar = 1694761012;
    public static final int layout_public_platform_follow = 1694761013;
    public static final int layout_recommendation_component = 1694761014;
    public static final int layout_red_envelope = 1694761015;
    public static final int layout_tails = 1694761016;
    public static final int media_image_view_layout = 1694761017;
    public static final int tmall_pay_component = 1694761018;
    public static final int tmall_pay_component2 = 1694761019;
}
