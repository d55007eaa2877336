package com.alipay.android.phone.o2o.o2ocommon;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Drawable resource ids, for calls such as Resources.getDrawable or ImageView.setImageResource.
 * Fields are alphabetical, while values are not: default_user_icon holds the lowest, 1677983744.
 * The 104 fields use every value from 1677983744 to 1677983847 exactly once.
 */
public final class R$drawable {
    public static final int arrow_more_up = 1677983792;
    public static final int common_item_bg = 1677983753;
    public static final int common_item_marketing_bg = 1677983754;
    public static final int default_avatar = 1677983778;
    public static final int default_imagelist_logo = 1677983793;
    public static final int default_menu_icon = 1677983750;
    public static final int default_menu_icon_selected = 1677983751;
    public static final int default_user_icon = 1677983744;
    public static final int detail_first_loading = 1677983752;
    public static final int detail_first_progree = 1677983755;
    public static final int detail_trend_btn_line_gray = 1677983756;
    public static final int detail_trend_btn_line_red = 1677983761;
    public static final int detail_trend_prize = 1677983763;
    public static final int detail_trend_reply = 1677983770;
    public static final int dynamic_detail_craftsman_def_avatar = 1677983771;
    public static final int goods_info_arrow = 1677983782;
    public static final int goods_item_default = 1677983783;
    /**
     * These five run 1677983816 for head_one to 1677983820 for head_five, so here the number word
     * and the value step together. This holds only for these values, not as a rule of the class.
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
     * Never compute an avatar id by offset. Suffixes sort as text, and the values do not follow
     * the suffix number. hoteye_avatar_0 + 2 = 1677983774, which is hoteye_avatar_10, while
     * hoteye_avatar_2 is 1677983796.
     */
    public static final int hoteye_avatar_0 = 1677983772;
    public static final int hoteye_avatar_1 = 1677983773;
    public static final int hoteye_avatar_10 = 1677983774;
    public static final int hoteye_avatar_11 = 1677983775;
    public static final int hoteye_avatar_12 = 1677983785;
    public static final int hoteye_avatar_13 = 1677983786;
    public static final int hoteye_avatar_14 = 1677983787;
    public static final int hoteye_avatar_15 = 1677983788;
    public static final int hoteye_avatar_16 = 1677983789;
    public static final int hoteye_avatar_17 = 1677983790;
    public static final int hoteye_avatar_18 = 1677983791;
    public static final int hoteye_avatar_19 = 1677983795;
    public static final int hoteye_avatar_2 = 1677983796;
    public static final int hoteye_avatar_20 = 1677983797;
    public static final int hoteye_avatar_21 = 1677983798;
    public static final int hoteye_avatar_22 = 1677983799;
    public static final int hoteye_avatar_23 = 1677983800;
    public static final int hoteye_avatar_24 = 1677983801;
    public static final int hoteye_avatar_25 = 1677983802;
    public static final int hoteye_avatar_26 = 1677983803;
    public static final int hoteye_avatar_27 = 1677983804;
    public static final int hoteye_avatar_28 = 1677983806;
    public static final int hoteye_avatar_3 = 1677983807;
    public static final int hoteye_avatar_4 = 1677983808;
    public static final int hoteye_avatar_5 = 1677983809;
    public static final int hoteye_avatar_6 = 1677983810;
    public static final int hoteye_avatar_7 = 1677983811;
    public static final int hoteye_avatar_8 = 1677983812;
    public static final int hoteye_avatar_9 = 1677983813;
    public static final int icon_close = 1677983814;
    public static final int icon_default = 1677983757;
    public static final int icon_default_gray = 1677983759;
    public static final int icon_friend = 1677983758;
    public static final int icon_plat_tag = 1677983805;
    public static final int icon_recommend = 1677983760;
    public static final int icon_trend_pv = 1677983823;
    public static final int loading_img = 1677983746;
    public static final int loading_img_fail = 1677983745;
    public static final int loc_logo = 1677983824;
    public static final int location_address = 1677983784;
    public static final int main_icon = 1677983764;
    public static final int marketing_icon = 1677983762;
    public static final int more_pop_edit = 1677983825;
    public static final int more_pop_present = 1677983768;
    public static final int more_pop_share = 1677983769;
    public static final int o2o_start_five = 1677983815;
    public static final int play = 1677983765;
    public static final int scan_button = 1677983821;
    public static final int seach_listitem_bg_normal = 1677983842;
    public static final int seach_listitem_bg_press = 1677983843;
    public static final int seach_sublistitem_bg_normal = 1677983844;
    public static final int seach_sublistitem_bg_press = 1677983845;
    public static final int search_delete_narmol = 1677983846;
    public static final int search_delete_press = 1677983847;
    public static final int search_mall_tag_bg = 1677983767;
    public static final int search_mall_text_bg = 1677983766;
    public static final int search_menu_button = 1677983826;
    public static final int search_menu_button_nomarl = 1677983827;
    public static final int search_menu_button_press = 1677983828;
    public static final int search_menu_button_reset = 1677983829;
    public static final int search_menu_reset_nomarl = 1677983830;
    public static final int search_menu_reset_press = 1677983831;
    public static final int search_tag_text_bg_nomarl = 1677983832;
    public static final int search_tag_text_bg_press = 1677983833;
    public static final int search_tag_text_bound = 1677983834;
    public static final int search_tag_text_bound_nomarl = 1677983835;
    public static final int search_tag_text_bound_press = 1677983836;
    public static final int select_flag = 1677983837;
    public static final int selector_search_list_item_bg = 1677983838;
    public static final int selector_search_sublist_item_bg = 1677983839;
    public static final int shape_rect_comment_tag = 1677983840;
    public static final int shape_search_rebate_discount_bg = 1677983776;
    public static final int share_pop_shape = 1677983841;
    public static final int shop_dishes_album_default = 1677983749;
    public static final int star = 1677983747;
    public static final int star_bg = 1677983748;
    public static final int star_big = 1677983794;
    public static final int star_rating_bar = 1677983777;
    public static final int transfer_button = 1677983822;

    /**
     * Same never-taken branch as the other resource classes. It only keeps the ClassVerifier
     * reference.
     */
    public R$drawable() {
        if (Boolean.FALSE.booleanValue()) {
            ClassVerifier.class.toString();
        }
    }
}
