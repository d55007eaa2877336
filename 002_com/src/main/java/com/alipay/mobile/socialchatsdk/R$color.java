package com.alipay.mobile.socialchatsdk;

/**
 * Generated color resource IDs. Each value must match the compiled resource table, so names and
 * values change only when the resources are regenerated, never by hand.
 */
public final class R$color {
    public static final int chat_text_light_black     = 958791680;
    public static final int color_stock_down          = 958791681;
    public static final int color_stock_exception     = 958791682;
    public static final int color_stock_up            = 958791683;
    public static final int dialog_btn                = 958791684;
    public static final int dialog_content            = 958791685;
    public static final int dialog_desc               = 958791686;
    public static final int dialog_divider            = 958791687;
    public static final int dialog_taobao_origin_price = 958791688;
    public static final int dialog_taobao_price       = 958791689;
    public static final int reward_channel_color      = 958791690;
    public static final int reward_link_bg            = 958791691;
    /**
     * This share_hint is a color; R$string.share_hint is a separate string resource with a
     * different ID.
     */
    public static final int share_hint                = 958791692;
    public static final int share_item_default        = 958791693;
    public static final int share_item_selected       = 958791694;
    public static final int tag_bg                    = 958791695;
}
