/*
 * Fixed integer resource ID constants for the colours used by the search screens, such as item
 * backgrounds, text, dividers and the cancel button's pressed and normal states. The values are
 * consecutive and distinct. A new colour takes the next unused value, because reusing one would
 * make two names select the same resource.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

public final class ColorResources {
    public static final int hybird_img_bg = 0x66060000;
    public static final int padding_color = 0x66060001;
    public static final int search_cancel_click_color = 0x66060002;
    public static final int search_cancel_nomal_color = 0x66060003;
    public static final int search_chat_time_color = 0x66060004;
    public static final int search_color_blue = 0x66060005;
    public static final int search_coupon_orange = 0x66060006;
    public static final int search_desc_color = 0x66060007;
    public static final int search_devide_color = 0x66060008;
    public static final int search_item_click_color = 0x66060009;
    public static final int search_item_default_color = 0x6606000a;
    public static final int search_more_record = 0x6606000b;
    public static final int search_more_text_color = 0x6606000c;
    public static final int search_name_color = 0x6606000d;
    public static final int search_title_bg_color = 0x6606000e;
    public static final int search_title_text_color = 0x6606000f;
    public static final int search_top_devide_color = 0x66060010;
}
