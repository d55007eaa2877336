package com.alipay.mobile.socialcardwidget;

/**
 * Color resource IDs have type 0x07. action_text_color_praise is 1694957568, or 0x65070000, and
 * each field below adds one, ending at white_color, 0x65070024.
 */
public final class R$color {
    public static final int action_text_color_praise = 1694957568;
    public static final int alipay_blue_black = 1694957569;
    public static final int alipay_blue_black_a8 = 1694957570;
    public static final int article_content_text_color_gray = 1694957571;
    public static final int card_comment_bk_color = 1694957572;
    public static final int card_divider_normal = 1694957573;
    public static final int category_divider_color = 1694957574;
    /**
     * This ID differs from R$drawable.cover_color (0x6503006A) even though the name is the same.
     * Pass the field whose type matches the lookup call, getColor here and getDrawable there.
     */
    public static final int cover_color = 1694957575;
    public static final int default_image_color = 1694957576;
    public static final int divider_color = 1694957577;
    public static final int image_cover_selected = 1694957578;
    public static final int internal_tag_text_color_blue = 1694957579;
    public static final int internal_tag_text_color_red = 1694957580;
    public static final int label_bg_orange = 1694957581;
    public static final int last_browse_divider = 1694957582;
    public static final int last_browse_text_color = 1694957583;
    public static final int list_item_click_color = 1694957584;
    public static final int list_item_color = 1694957585;
    public static final int new_message_guide_bubble_blue = 1694957586;
    public static final int no_data_button_line_color = 1694957587;
    public static final int no_data_text_color = 1694957588;
    public static final int notice_bar_bg_color = 1694957589;
    public static final int notice_bar_text_color = 1694957590;
    public static final int notify_info_text_color = 1694957591;
    public static final int notify_text_color = 1694957592;
    public static final int notify_title_text_black = 1694957593;
    public static final int recommend_blue = 1694957594;
    public static final int recommend_gray = 1694957595;
    public static final int sub_text = 1694957596;
    public static final int text_color_black = 1694957597;
    public static final int text_color_deep_grey = 1694957598;
    public static final int text_color_grey = 1694957599;
    public static final int text_color_white = 1694957600;
    public static final int timeline_backup_color = 1694957601;
    public static final int timeline_no_data_button_line_color = 1694957602;
    /**
     * transparent also exists in R$drawable as 0x65030069. The two names share no ID.
     */
    public static final int transparent = 1694957603;
    public static final int white_color = 1694957604;
}
