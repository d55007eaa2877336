package com.alipay.android.phone.o2o.o2ocommon;

/**
 * Drawable identifiers for setImageResource, setBackgroundResource or getDrawable. Values are
 * neither in field order nor contiguous within a numbered family. Pick a frame from an array or
 * switch over these constants, never by adding an offset to the first one.
 */
public final class R$drawable {
    public static final int apply_discount_dialog_empty = 1677983750;
    public static final int arrow_more_up = 1677983792;
    /**
     * bad_3 and bad_4 are …751 and …752 but bad_5 is …755. Stepping bad_3 + 2 gives …753, which is
     * common_item_bg.
     */
    public static final int bad_3 = 1677983751;
    public static final int bad_4 = 1677983752;
    public static final int bad_5 = 1677983755;
    public static final int bad_animation = 1677983756;
    public static final int bad_default = 1677983761;
    public static final int bad_right = 1677983763;
    public static final int bad_select = 1677983770;
    public static final int camera = 1677983771;
    public static final int comment_btn_bg = 1677983772;
    public static final int comment_btn_bg_cur = 1677983773;
    public static final int comment_img_load_error = 1677983774;
    public static final int comment_shimmer = 1677983775;
    public static final int comment_star_for_pay = 1677983782;
    public static final int comment_star_for_pay_bg = 1677983786;
    public static final int comment_star_rating_bar = 1677983787;
    /**
     * common_1 to common_4 are …788 to …791, but common_5 is …795. A loop of common_1 + i reaches
     * …792, arrow_more_up, at i = 4.
     */
    public static final int common_1 = 1677983788;
    public static final int common_2 = 1677983789;
    public static final int common_3 = 1677983790;
    public static final int common_4 = 1677983791;
    public static final int common_5 = 1677983795;
    public static final int common_animation = 1677983796;
    public static final int common_default = 1677983797;
    public static final int common_item_bg = 1677983753;
    public static final int common_item_marketing_bg = 1677983754;
    public static final int common_left = 1677983798;
    public static final int common_right = 1677983799;
    public static final int common_select = 1677983800;
    public static final int default_avatar = 1677983778;
    public static final int default_imagelist_logo = 1677983793;
    public static final int default_menu_icon = 1677983801;
    public static final int default_menu_icon_selected = 1677983802;
    public static final int default_user_icon = 1677983744;
    public static final int detail_first_loading = 1677983803;
    public static final int detail_first_progree = 1677983804;
    public static final int detail_trend_btn_line_gray = 1677983806;
    public static final int detail_trend_btn_line_red = 1677983807;
    public static final int detail_trend_prize = 1677983808;
    public static final int detail_trend_reply = 1677983809;
    public static final int dialog_attention_guide_arrow = 1677983823;
    public static final int dialog_attention_guide_img = 1677983824;
    public static final int dynamic_detail_craftsman_def_avatar = 1677983810;
    public static final int goods_detail_minus = 1677983785;
    public static final int goods_item_default = 1677983783;
    /**
     * head_one to head_five are …816 to …820 in counting order, although the fields are listed
     * alphabetically. This run and satisfy_1 to satisfy_5 are the only numbered families here that
     * happen to line up.
     */
    public static final int head_five = 1677983820;
    public static final int head_four = 1677983819;
    public static final int head_one = 1677983816;
    public static final int head_three = 1677983818;
    public static final int head_two = 1677983817;
    public static final int hot_comment = 1677983781;
    public static final int hot_middle_default = 1677983780;
    public static final int hot_recommend = 1677983779;
    /**
     * hoteye_avatar_0 to hoteye_avatar_3 are …811 to …814, 4 and 5 are …821 and …822, and 6 and 7
     * are …827 and …828. hoteye_avatar_0 + 4 is …815, which is o2o_start_five, not an avatar.
     */
    public static final int hoteye_avatar_0 = 1677983811;
    public static final int hoteye_avatar_1 = 1677983812;
    public static final int hoteye_avatar_2 = 1677983813;
    public static final int hoteye_avatar_3 = 1677983814;
    public static final int hoteye_avatar_4 = 1677983821;
    public static final int hoteye_avatar_5 = 1677983822;
    public static final int hoteye_avatar_6 = 1677983827;
    public static final int hoteye_avatar_7 = 1677983828;
    public static final int icon_default = 1677983757;
    public static final int icon_default_gray = 1677983759;
    public static final int icon_friend = 1677983758;
    public static final int icon_plat_tag = 1677983805;
    public static final int icon_recommend = 1677983760;
    public static final int icon_recommend_new = 1677983825;
    public static final int icon_trend_pv = 1677983829;
    public static final int kb_gradient_color = 1677983826;
    public static final int loading_img = 1677983746;
    public static final int loading_img_fail = 1677983745;
    public static final int loc_logo = 1677983830;
    public static final int location_address = 1677983784;
    public static final int main_icon = 1677983764;
    public static final int marketing_icon = 1677983762;
    public static final int more_pop_edit = 1677983831;
    public static final int more_pop_present = 1677983768;
    public static final int more_pop_share = 1677983769;
    public static final int o2o_start_five = 1677983815;
    public static final int play = 1677983765;
    public static final int pop_level_1 = 1677983832;
    public static final int pop_level_2 = 1677983833;
    public static final int pop_level_3_1 = 1677983834;
    public static final int pop_level_3_2 = 1677983835;
    public static final int pop_level_3_3 = 1677983836;
    /**
     * Ids here follow the text order of the names: popeye_bubble_1 is …837, _10 is …838, _11 is
     * …839 and _2 is …840. So popeye_bubble_1 + 1 is bubble 10, not bubble 2.
     */
    public static final int popeye_bubble_1 = 1677983837;
    public static final int popeye_bubble_10 = 1677983838;
    public static final int popeye_bubble_11 = 1677983839;
    public static final int popeye_bubble_2 = 1677983840;
    public static final int popeye_bubble_3 = 1677983841;
    public static final int popeye_bubble_4 = 1677983842;
    public static final int popeye_bubble_5 = 1677983843;
    public static final int popeye_bubble_6 = 1677983844;
    public static final int popeye_bubble_7 = 1677983845;
    public static final int popeye_bubble_8 = 1677983846;
    public static final int popeye_bubble_9 = 1677983847;
    public static final int recommend_1 = 1677983848;
    public static final int recommend_2 = 1677983849;
    public static final int recommend_3 = 1677983850;
    public static final int recommend_animation = 1677983851;
    public static final int recommend_default = 1677983852;
    public static final int recommend_left = 1677983853;
    public static final int recommend_select = 1677983854;
    public static final int satisfy_1 = 1677983855;
    public static final int satisfy_2 = 1677983856;
    public static final int satisfy_3 = 1677983857;
    public static final int satisfy_4 = 1677983858;
    public static final int satisfy_5 = 1677983859;
    public static final int satisfy_animation = 1677983860;
    public static final int satisfy_default = 1677983861;
    public static final int satisfy_left = 1677983862;
    public static final int satisfy_right = 1677983863;
    public static final int satisfy_select = 1677983864;
    public static final int seach_listitem_bg_normal = 1677983885;
    public static final int seach_listitem_bg_press = 1677983886;
    public static final int seach_sublistitem_bg_normal = 1677983887;
    public static final int seach_sublistitem_bg_press = 1677983888;
    public static final int search_delete_narmol = 1677983889;
    public static final int search_delete_press = 1677983890;
    public static final int search_mall_tag_bg = 1677983767;
    public static final int search_mall_text_bg = 1677983766;
    public static final int search_menu_button = 1677983865;
    public static final int search_menu_button_nomarl = 1677983866;
    public static final int search_menu_button_press = 1677983867;
    public static final int search_menu_button_reset = 1677983868;
    public static final int search_menu_reset_nomarl = 1677983869;
    public static final int search_menu_reset_press = 1677983870;
    public static final int search_tag_text_bg_nomarl = 1677983871;
    public static final int search_tag_text_bg_press = 1677983872;
    public static final int search_tag_text_bound = 1677983873;
    public static final int search_tag_text_bound_nomarl = 1677983874;
    public static final int search_tag_text_bound_press = 1677983875;
    /**
     * Shares its name with R$id.select_flag but not its value (…876 against …846). Use this one
     * for an image and the R$id one for findViewById.
     */
    public static final int select_flag = 1677983876;
    public static final int selector_search_list_item_bg = 1677983877;
    public static final int selector_search_sublist_item_bg = 1677983878;
    public static final int shape_rect_comment_tag = 1677983879;
    public static final int shape_search_rebate_discount_bg = 1677983776;
    public static final int share_pop_shape = 1677983880;
    public static final int shop_dishes_album_default = 1677983749;
    public static final int smile_shimmer = 1677983881;
    public static final int star = 1677983747;
    public static final int star_bg = 1677983748;
    public static final int star_big = 1677983794;
    public static final int star_rating_bar = 1677983777;
    public static final int submit_comment_addimg_btn = 1677983882;
    public static final int submit_comment_addimg_btn_bg = 1677983883;
    public static final int submit_comment_addimg_btn_pressed = 1677983884;
}
