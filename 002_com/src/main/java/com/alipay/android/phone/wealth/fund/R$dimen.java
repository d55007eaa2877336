package com.alipay.android.phone.wealth.fund;

/**
 * Dimension IDs are type 0x07, e.g. asset_item_height 453443584 = 0x1B070000 (entries 0 to 7).
 * Resolve them to pixels before using them as sizes.
 */
public final class R$dimen {
    public static final int fund_common_margin = 453443587;
    public static final int home_icon_dimen = 453443589;
    public static final int large_assets_manager_left_padding = 453443590;
    public static final int normal_assets_manager_left_padding = 453443591;
    public static final int asset_item_height = 453443584;
    public static final int fund_common_padding = 453443588;
    public static final int default_sub_row_margin = 453443586;
    public static final int bankcard_select_offset_width = 453443585;
}
