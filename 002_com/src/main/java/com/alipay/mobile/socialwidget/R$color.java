package com.alipay.mobile.socialwidget;

/**
 * Color resource IDs for this package. Each value must stay unique and equal to the ID in the
 * compiled resource table, because layouts and code resolve colors by this number; a changed value
 * points at a different or missing resource.
 */
public final class R$color {
    public static final int agreement_color = 956760064;
    public static final int banner_divider_color = 956760065;
    public static final int display_text_color = 956760066;
    public static final int guide_text_color = 956760067;
    public static final int list_item_atme = 956760068;
    public static final int list_item_click_color = 956760069;
    public static final int list_item_color = 956760070;
    public static final int list_item_maintext = 956760071;
    public static final int list_item_subtext = 956760072;
    public static final int list_item_voice = 956760073;
    public static final int list_item_yellow = 956760074;
    public static final int list_line_color = 956760075;
    public static final int list_top_item_click_color = 956760076;
    public static final int list_top_item_color = 956760077;
    public static final int mobile_entry_background = 956760078;
    public static final int mobile_entry_text = 956760079;
    public static final int mobile_entry_tip_color = 956760080;
    public static final int nonetwork_background = 956760081;
    public static final int social_home_tab_bg = 956760082;
    public static final int transparent = 956760083;
}
