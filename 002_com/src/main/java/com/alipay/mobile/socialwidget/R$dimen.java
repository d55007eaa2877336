package com.alipay.mobile.socialwidget;

/**
 * Dimension resource IDs. Values are unique but do not follow name order: the dimen_list_* entries
 * hold the lowest numbers and the bagview_* entries come after them.
 */
public final class R$dimen {
    public static final int bagview_margin_2_5dp = 956694535;
    public static final int bagview_margin_5dp = 956694536;
    public static final int bagview_margin_left = 956694537;
    public static final int banner_divider_margin = 956694538;
    /**
     * This is the lowest ID in the table. Neighbours by name are not neighbours by number, so
     * never derive one ID from another.
     */
    public static final int dimen_list_content_paddingtop = 956694528;
    public static final int dimen_list_date = 956694529;
    public static final int dimen_list_margin = 956694530;
    public static final int dimen_list_margin_icon = 956694531;
    public static final int dimen_list_memo = 956694532;
    public static final int dimen_list_memo_planc = 956694539;
    public static final int dimen_list_name = 956694533;
    public static final int dimen_list_name_planc = 956694540;
    public static final int dimen_list_padding = 956694534;
    public static final int icon_size_big = 956694541;
    public static final int icon_size_normal = 956694542;
    public static final int icon_size_normal_typec_list = 956694543;
    public static final int icon_size_normal_typec_top = 956694544;
    public static final int iconlayout_margin_base = 956694545;
    public static final int iconlayout_margin_step = 956694546;
    public static final int nodistub_icon_big = 956694547;
    public static final int nodistub_icon_normal = 956694548;
    public static final int recent_session_tip_height = 956694549;
    public static final int recent_session_tip_width = 956694550;
    public static final int right_memo_icon_big = 956694551;
    public static final int right_memo_icon_normal = 956694552;
}
