package com.alipay.android.phone.o2o.o2ocommon;

/**
 * Dimension identifiers. The number in a name such as alipass_100px is part of the name only, and
 * the field never holds the size. Resolve it with Resources.getDimensionPixelSize or getDimension;
 * used directly as a pixel count, the field gives a huge length.
 */
public final class R$dimen {
    /**
     * activity_vertical_margin is one above activity_horizontal_margin even though it is listed
     * first. Field order here does not follow value order, so never reach one dimension by adding
     * to another.
     */
    public static final int activity_vertical_margin = 1678245889;
    public static final int activity_horizontal_margin = 1678245888;
    public static final int aliapss_header_area_height = 1678245890;
    public static final int aliapss_sub_header_area_height = 1678245891;
    /**
     * alipass_100px and alipass_104px are consecutive ids although their names differ by four. The
     * size in a name says nothing about the id.
     */
    public static final int alipass_100px = 1678245892;
    public static final int alipass_104px = 1678245893;
    public static final int alipass_10px = 1678245894;
    public static final int alipass_120px = 1678245895;
    public static final int alipass_128px = 1678245896;
    public static final int alipass_132px = 1678245897;
    public static final int alipass_144px = 1678245898;
    public static final int alipass_148px = 1678245899;
    public static final int alipass_150px = 1678245900;
    public static final int alipass_18px = 1678245901;
    public static final int alipass_20px = 1678245902;
    public static final int alipass_216px = 1678245903;
    public static final int alipass_24px = 1678245904;
    public static final int alipass_252px = 1678245905;
    public static final int alipass_263px = 1678245906;
    public static final int alipass_268px = 1678245907;
    public static final int alipass_276px = 1678245908;
    public static final int alipass_297px = 1678245909;
    public static final int alipass_2px = 1678245910;
    public static final int alipass_300px = 1678245911;
    public static final int alipass_30px = 1678245912;
    public static final int alipass_33px = 1678245913;
    public static final int alipass_36px = 1678245914;
    public static final int alipass_378px = 1678245915;
    public static final int alipass_40px = 1678245916;
    public static final int alipass_420px = 1678245917;
    public static final int alipass_42px = 1678245918;
    public static final int alipass_44px = 1678245919;
    public static final int alipass_46px = 1678245920;
    public static final int alipass_48px = 1678245921;
    public static final int alipass_4px = 1678245922;
    public static final int alipass_51px = 1678245923;
    public static final int alipass_54px = 1678245924;
    public static final int alipass_58px = 1678245925;
    public static final int alipass_640px = 1678245926;
    public static final int alipass_64px = 1678245927;
    public static final int alipass_6px = 1678245928;
    public static final int alipass_70px = 1678245929;
    public static final int alipass_72px = 1678245930;
    public static final int alipass_76px = 1678245931;
    public static final int alipass_80px = 1678245932;
    public static final int alipass_8px = 1678245933;
    public static final int alipass_90px = 1678245934;
    public static final int alipass_95px = 1678245935;
    public static final int alipass_b_extra_size = 1678245936;
    public static final int alipass_b_size = 1678245937;
    public static final int alipass_b_suoxiao = 1678245938;
    public static final int alipass_b_z_margin = 1678245939;
    public static final int alipass_btn_height = 1678245940;
    public static final int alipass_btn_size = 1678245941;
    public static final int alipass_btn_width = 1678245942;
    public static final int alipass_c_height = 1678245943;
    public static final int alipass_c_size = 1678245944;
    public static final int alipass_c_width = 1678245945;
    public static final int alipass_left_padding = 1678245946;
    public static final int alipass_z_size = 1678245947;
    public static final int font_size = 1678245948;
    public static final int kb_detail_action_button_height = 1678245949;
    public static final int kb_detail_action_button_leftMargin = 1678245950;
    public static final int kb_detail_action_button_rightMargin = 1678245951;
    public static final int kb_detail_action_button_topMargin = 1678245952;
    public static final int kb_detail_action_button_width = 1678245953;
    public static final int kb_detail_logo_size = 1678245954;
    public static final int list_max_height = 1678245955;
    public static final int loading_view_height = 1678245956;
    public static final int mime_notused_badge_view_margin = 1678245957;
    public static final int search_categary_item_height = 1678245958;
    public static final int search_result_listitem_title_leftpad = 1678245959;
    public static final int search_result_listitem_title_pad_v = 1678245960;
    public static final int search_tag_container_padding_h = 1678245961;
    public static final int search_tag_view_margin_h = 1678245962;
    public static final int search_tag_view_padding_h = 1678245963;
    public static final int search_tag_view_padding_v = 1678245964;
    public static final int seartch_delete_height = 1678245965;
    public static final int submit_comment_default_pic_size = 1678245966;
}
