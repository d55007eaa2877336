/*
 * Fixed integer resource ID constants for the dimensions used by the search screens: icon sizes,
 * margins, paddings, result-layout image sizes and root layout paddings. The values run
 * consecutively from the first constant to the last without gaps, and each is distinct, so a new
 * entry takes the next free value. They are compile-time constants, so Java copies the numbers
 * into every class that references them, and those classes must be recompiled after a change.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

public final class DimenResources {
    public static final int Icon_Height = 0x66070000;
    public static final int Icon_Height_Round = 0x66070001;
    public static final int activity_horizontal_margin = 0x66070002;
    public static final int activity_vertical_margin = 0x66070003;
    public static final int home_item_icon_size = 0x66070004;
    public static final int home_lr_margin = 0x66070005;
    public static final int hybird_grid_app_icon_size = 0x66070006;
    public static final int hybird_hscroll_padding = 0x66070007;
    public static final int hybird_icon_height = 0x66070008;
    public static final int hybird_icon_movie_height = 0x66070009;
    public static final int hybird_icon_movie_width = 0x6607000a;
    public static final int hybird_icon_width = 0x6607000b;
    public static final int hybird_movie_star_width = 0x6607000c;
    public static final int hybird_strok_width = 0x6607000d;
    public static final int o2o_hot_image_margin = 0x6607000e;
    public static final int o2o_hot_image_size = 0x6607000f;
    public static final int o2o_image_height = 0x66070010;
    public static final int o2o_image_width = 0x66070011;
    public static final int root_layout_pb = 0x66070012;
    public static final int root_layout_pl = 0x66070013;
    public static final int root_layout_pr = 0x66070014;
    public static final int root_layout_pt_normal = 0x66070015;
    public static final int root_layout_pt_title = 0x66070016;
}
