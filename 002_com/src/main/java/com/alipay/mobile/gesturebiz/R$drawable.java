package com.alipay.mobile.gesturebiz;

/**
 * Type byte 02; 1862402048 is 0x6F020000. The 27 drawables take entries 0 to 26 (0x1A) in name
 * order, with no gaps.
 */
public final class R$drawable
{
    /**
     * Entry 0 of the drawable type.
     */
    public static final int android_one     = 1862402048;
    public static final int android_point_before      = 1862402049;
    public static final int android_three             = 1862402050;
    public static final int fingerprint_icon      = 1862402051;
    public static final int gesture_alipay_default_logo  = 1862402052;
    public static final int gesture_bubble_arrow   = 1862402053;
    public static final int gesture_check_arrow_green  = 1862402054;
    public static final int gesture_check_arrow_red    = 1862402055;
    public static final int gesture_check_error   = 1862402056;
    public static final int gesture_convenient_anim = 1862402057;
    public static final int gesture_convenient_circle    = 1862402058;
    public static final int gesture_item_icon      = 1862402059;
    public static final int gesture_node_normal        = 1862402060;
    public static final int gesture_node_selected     = 1862402061;
    public static final int gesture_patternindicator_grid_focused      = 1862402062;
    public static final int gesture_radiobutton_text_selector    = 1862402063;
    public static final int gesture_scene_select_bg   = 1862402064;
    public static final int gesture_scene_select_tip_bg    = 1862402065;
    public static final int gesture_select_mode_first_tab    = 1862402066;
    public static final int gesture_select_mode_frame  = 1862402067;
    public static final int gesture_select_mode_my_tab   = 1862402068;
    public static final int gesture_select_pattern_unlock    = 1862402069;
    public static final int gesture_skip_default           = 1862402070;
    public static final int gesture_skip_press         = 1862402071;
    public static final int radiobutton_bg_selector         = 1862402072;
    public static final int radiobutton_node_bg         = 1862402073;
    /**
     * Entry 26 (0x1A), the highest drawable entry here.
     */
    public static final int user_info_area_portrait_default    = 1862402074;
}
