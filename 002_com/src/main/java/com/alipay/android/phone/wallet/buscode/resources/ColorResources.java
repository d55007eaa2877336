package com.alipay.android.phone.wallet.buscode.resources;

/**
 * R.color for project.
 * 0x1b040000
 */
@SuppressWarnings("ResourceType")
public final class ColorResources {

    /**
     * color_passenger_code_gray_dialog_bg
     */
    public static final int color_passenger_code_gray_dialog_bg = 0x1b040013;
    /**
     * color_passenger_code_blue_card_user_current
     */
    public static final int color_passenger_code_blue_card_user_current = 0x1b040005;
    /**
     * color_passenger_code_blue_card_refresh_text
     */
    public static final int color_passenger_code_blue_card_refresh_text = 0x1b040004;
    /**
     * color_passenger_code_gray_card_refresh_text
     */
    public static final int color_passenger_code_gray_card_refresh_text = 0x1b04000f;
    /**
     * color_passenger_code_blue_change_card
     */
    public static final int color_passenger_code_blue_change_card = 0x1b040006;
    /**
     * color_passenger_code_bubble_bg
     */
    public static final int color_passenger_code_bubble_bg = 0x1b04000c;
    /**
     * color_passenger_code_center_top_bg
     */
    public static final int color_passenger_code_center_top_bg = 0x1b04000e;
    /**
     * color_passenger_code_center_bottom_bg
     */
    public static final int color_passenger_code_center_bottom_bg = 0x1b04000d;
    /**
     * color_passenger_code_blue_button
     */
    public static final int color_passenger_code_blue_button = 0x1b040003;
    /**
     * color_passenger_code_light_black_card_header_bg
     */
    public static final int color_passenger_code_light_black_card_header_bg = 0x1b040015;
    /**
     * color_passenger_code_blue_promotion_arrow
     */
    public static final int color_passenger_code_blue_promotion_arrow = 0x1b04000a;
    /**
     * color_passenger_code_yellow_promotion_text
     */
    public static final int color_passenger_code_yellow_promotion_text = 0x1b040016;
    /**
     * color_passenger_code_blue_bg
     */
    public static final int color_passenger_code_blue_bg = 0x1b040002;
    /**
     * color_passenger_code_gray_dialog_divider
     */
    public static final int color_passenger_code_gray_dialog_divider = 0x1b040014;
    /**
     * color_passenger_code_gray_change_card_dialog_text
     */
    public static final int color_passenger_code_gray_change_card_dialog_text = 0x1b040011;
    /**
     * color_passenger_code_black_change_card_dialog_text
     */
    public static final int color_passenger_code_black_change_card_dialog_text = 0x1b040001;
    /**
     * color_passenger_code_gray_change_card_dialog_top_tip_bg
     */
    public static final int color_passenger_code_gray_change_card_dialog_top_tip_bg = 0x1b040012;
    /**
     * color_passenger_code_gray_change_card_dialog_error_tip_text
     */
    public static final int color_passenger_code_gray_change_card_dialog_error_tip_text = 0x1b040010;
    /**
     * color_passenger_code_blue_dialog_btn_text
     */
    public static final int color_passenger_code_blue_dialog_btn_text = 0x1b040007;
    /**
     * color_passenger_code_blue_top_promotion_unfold_bg
     */
    public static final int color_passenger_code_blue_top_promotion_unfold_bg = 0x1b04000b;
    /**
     * color_passenger_code_blue_icon_plus_bg_1
     */
    public static final int color_passenger_code_blue_icon_plus_bg_1 = 0x1b040008;
    /**
     * color_passenger_code_blue_icon_plus_bg_2
     */
    public static final int color_passenger_code_blue_icon_plus_bg_2 = 0x1b040009;
    /**
     * color_passenger_code_black_change_card_dialog_promotion_bg
     */
    public static final int color_passenger_code_black_change_card_dialog_promotion_bg = 0x1b040000;
}
