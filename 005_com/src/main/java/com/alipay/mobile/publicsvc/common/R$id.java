package com.alipay.mobile.publicsvc.common;

/**
 * View and tag ids, each distinct. Names must match the layout ids exactly as spelled, e.g.
 * conent_layout and chat_msg_edit_seprator, or lookups fail.
 */
public final class R$id {
    public static final int app_icon = 1141309455;
    public static final int app_new = 1141309459;
    public static final int app_not_valid = 1141309456;
    public static final int app_state_install_tv = 1141309457;
    public static final int appname_tv = 1141309460;
    public static final int chat_msg_edit_seprator = 1141309450;
    public static final int chat_stage_empty = 1141309464;
    public static final int chat_stage_indicator = 1141309466;
    public static final int chat_stage_indicator_layout = 1141309465;
    public static final int chat_stage_install_progressbar = 1141309458;
    public static final int chat_stage_layout = 1141309462;
    public static final int chat_stage_viewpager = 1141309463;
    public static final int chatpp_mainview = 1141309472;
    public static final int chatpp_msg_input_line_bottom = 1141309476;
    public static final int chatpp_stage_view = 1141309477;
    public static final int conent_layout = 1141309478;
    public static final int grid_item_rl = 1141309454;
    public static final int grid_item_root = 1141309453;
    public static final int home_apps_grid = 1141309461;
    public static final int image_cut_tag = 1141309443;
    public static final int image_fail_tag = 1141309441;
    public static final int image_round_tag = 1141309442;
    public static final int input_edit = 1141309449;
    public static final int input_edit_container = 1141309448;
    public static final int input_more_type = 1141309451;
    public static final int input_parent_layout = 1141309473;
    public static final int list = 1141309480;
    public static final int menu = 1141309474;
    public static final int menu_item = 1141309470;
    public static final int menu_item_container = 1141309467;
    public static final int menu_item_divider = 1141309471;
    public static final int menu_item_icon = 1141309469;
    public static final int menu_item_text = 1141309468;
    public static final int popwin = 1141309479;
    public static final int position_tag = 1141309440;
    public static final int pub_svc_chat_inputer = 1141309475;
    public static final int sendBtn = 1141309452;
    public static final int switch_input = 1141309446;
    public static final int switch_input_devider = 1141309447;
    public static final int tag_index = 1141309444;
    public static final int tag_selected = 1141309445;
}
