package com.alipay.mobile.publicsvc.common;

/**
 * Dimension resource ids, looked up by name. The names must match the resource names exactly as
 * spelled, e.g. app_stage_grid_item_height_totle.
 */
public final class R$dimen {
    public static final int DefaultIconImageHeight = 1141243904;
    public static final int DefaultIconImageRound = 1141243905;
    public static final int activity_horizontal_margin = 1141243919;
    public static final int activity_vertical_margin = 1141243920;
    public static final int app_stage_circle_layout_height = 1141243908;
    public static final int app_stage_grid_item_height = 1141243906;
    public static final int app_stage_grid_item_height_totle = 1141243909;
    public static final int app_stage_padding_top = 1141243911;
    public static final int app_stage_stage_vertical = 1141243910;
    public static final int chat_msg_new_padding = 1141243915;
    public static final int chat_msg_padding_bottom = 1141243913;
    public static final int chat_msg_time_padding = 1141243914;
    public static final int chat_stage_appicon = 1141243912;
    public static final int chat_stage_view_totle_height = 1141243907;
    public static final int default_circle_indicator_radius = 1141243922;
    public static final int default_circle_indicator_stroke_width = 1141243923;
    public static final int expression_min_width = 1141243924;
    public static final int pub_12_size = 1141243917;
    public static final int pub_account_name_size = 1141243918;
    public static final int pub_message_item_margin = 1141243921;
    public static final int pub_third_account_size = 1141243916;
}
