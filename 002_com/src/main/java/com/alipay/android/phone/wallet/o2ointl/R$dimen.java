package com.alipay.android.phone.wallet.o2ointl;

/**
 * Dimension resource IDs have type byte 0x08 and entries 0x00 to 0x15 in field order. For example,
 * text_and_icon_margin is 1778909205 = 0x6A080015.
 */
public final class R$dimen {
    /**
     * The value is a lookup key into the resource table, not a size. The actual dimension comes
     * from Resources at runtime.
     */
    public static final int app_divider_item_decoration_thickness = 1778909184;
    public static final int common_tab_height = 1778909185;
    public static final int default_title_bar_height = 1778909186;
    public static final int intl_badge_other_bottom = 1778909187;
    public static final int intl_badge_point_bottom = 1778909188;
    public static final int intl_search_delete_height = 1778909189;
    public static final int intl_search_footer_progress_width = 1778909190;
    public static final int intl_search_footer_view_height = 1778909191;
    public static final int intl_search_header_progress_width = 1778909192;
    public static final int label_margin_right = 1778909193;
    public static final int label_margin_top_bottom = 1778909194;
    public static final int label_padding = 1778909195;
    public static final int list_max_height = 1778909196;
    public static final int result_common_info_margin_top = 1778909197;
    public static final int result_common_info_text_size = 1778909198;
    public static final int result_voucher_icon_height = 1778909199;
    public static final int result_voucher_icon_width = 1778909200;
    public static final int result_voucher_title_margin_left = 1778909201;
    public static final int result_voucher_title_text_size = 1778909202;
    public static final int shop_detail_qr_size = 1778909203;
    public static final int sub_menu_padding_bottom = 1778909204;
    public static final int text_and_icon_margin = 1778909205;
}
