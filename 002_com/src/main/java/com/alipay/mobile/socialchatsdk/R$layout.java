package com.alipay.mobile.socialchatsdk;

/**
 * Generated layout IDs used when inflating views. Like the other R classes, they are only valid
 * together with the resource table they were generated from.
 */
public final class R$layout {
    public static final int dialog_inner_share        = 958595072;
    public static final int dialog_out_share_result   = 958595073;
    public static final int header_share_entry        = 958595074;
    public static final int layout_empty              = 958595075;
    /**
     * layout_share_entry and layout_share_enty are two distinct layouts with different IDs, so the
     * spelling decides which file is inflated.
     */
    public static final int layout_share_entry        = 958595076;
    public static final int layout_share_enty         = 958595077;
    public static final int share_dialog_bottom       = 958595078;
    public static final int share_dialog_forward      = 958595079;
    public static final int share_dialog_fund         = 958595080;
    public static final int share_dialog_image        = 958595081;
    public static final int share_dialog_stock        = 958595082;
    public static final int share_dialog_taobao       = 958595083;
    public static final int share_dialog_text         = 958595084;
    public static final int share_dialog_title        = 958595085;
    public static final int share_dialog_webpage      = 958595086;
    public static final int share_dialog_webpage_subtitle = 958595087;
    public static final int share_dialog_webpage_with_star = 958595088;
    public static final int social_front_paychannle_layout = 958595089;
    public static final int social_reward             = 958595090;
    public static final int webpage_share_dialog_bottom = 958595091;
}
