package com.alipay.mobile.publicsvc.common;

/**
 * Layout resource ids used to inflate views by name. Renaming one here without renaming the layout
 * breaks inflation.
 */
public final class R$layout {
    public static final int chat_inputer = 1141047296;
    public static final int chat_stage_grid_item = 1141047297;
    public static final int chat_stage_gridlayout = 1141047298;
    public static final int chat_stage_view = 1141047299;
    public static final int pub_menu_bar = 1141047300;
    public static final int pub_menu_breakline = 1141047301;
    public static final int pub_menu_item = 1141047302;
    public static final int pub_popmenu = 1141047303;
    public static final int pub_popmenu_item = 1141047304;
    public static final int pub_popmenu_list_item = 1141047305;
    public static final int template_pop_menu = 1141047306;
}
