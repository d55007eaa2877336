package com.alipay.android.phone.emotion;

/**
 * These are generated drawable ids, numbered consecutively in name order.
 */
public final class R$drawable {
    /**
     * btn_red_bg and red_btn_bg are separate drawables with different ids.
     */
    public static final int btn_red_bg = 1090650112;
    public static final int btn_red_bg_press = 1090650113;
    public static final int bubble = 1090650114;
    public static final int custom_emotion_item_bg = 1090650115;
    public static final int dotted_line = 1090650116;
    public static final int dotted_line_unit = 1090650117;
    public static final int download_cancel_normal = 1090650118;
    public static final int emotion_already_downloaded = 1090650119;
    public static final int emotion_background_pressed = 1090650120;
    public static final int emotion_delete = 1090650121;
    public static final int emotion_detail_bg = 1090650122;
    public static final int emotion_icon_foreground = 1090650123;
    public static final int emotion_new_flag = 1090650124;
    public static final int emotion_tab_normal = 1090650125;
    public static final int emotion_tab_selected = 1090650126;
    public static final int icon_add = 1090650127;
    public static final int icon_basic_emotion = 1090650128;
    public static final int icon_cloud = 1090650129;
    public static final int icon_custom_emotion = 1090650130;
    public static final int icon_custom_list = 1090650131;
    public static final int icon_emoji_all = 1090650132;
    public static final int icon_emoji_vip = 1090650133;
    public static final int icon_emotion_del_normal = 1090650134;
    public static final int icon_emotion_del_press = 1090650135;
    public static final int icon_emotion_store = 1090650136;
    public static final int icon_gif = 1090650137;
    public static final int icon_manager = 1090650138;
    public static final int icon_more_selector = 1090650139;
    public static final int icon_rotate = 1090650140;
    public static final int icon_search_emotion = 1090650141;
    /**
     * This shares its name with R$id.icon_select but has a different value. The enclosing class
     * determines which resource is meant.
     */
    public static final int icon_select = 1090650142;
    public static final int icon_selected = 1090650143;
    public static final int icon_setting_emotion = 1090650144;
    public static final int icon_share_selector = 1090650145;
    public static final int icon_sjb = 1090650146;
    public static final int icon_sz = 1090650147;
    public static final int icon_xyer = 1090650148;
    public static final int keyboard = 1090650149;
    public static final int list_item_selector = 1090650150;
    public static final int preview_bg = 1090650151;
    public static final int progress_appitem = 1090650152;
    public static final int red_btn_bg = 1090650153;
    public static final int red_btn_disable = 1090650154;
    public static final int red_dot_icon = 1090650155;
    public static final int round_dot = 1090650156;
    public static final int round_dot_selected = 1090650157;
    public static final int sort_drag = 1090650158;
}
