package com.alipay.mobile.gesturebiz;

/**
 * Type byte 08; the 58 ids cover entries 0 to 57 with no gap or duplicate. The entry numbers do
 * not follow name order.
 */
public final class R$id
{
    /**
     * 0x6F080013 is entry 19. AlipaySetPattern, two entries later, has entry 21, so neighbouring
     * names do not mean neighbouring values.
     */
    public static final int AlipayPattern          = 1862795283;
    public static final int AlipaySetPattern          = 1862795285;
    public static final int bottomTextView    = 1862795282;
    public static final int btn_bottom_layout      = 1862795271;
    public static final int btn_switch_account         = 1862795275;
    public static final int btn_switch_account_layout    = 1862795274;
    public static final int fingerprintLayout       = 1862795284;
    public static final int fingerprint_switch     = 1862795314;
    public static final int fingerprint_title_bar    = 1862795318;
    public static final int forgetGesturePassword       = 1862795292;
    public static final int gestureOrbit        = 1862795290;
    public static final int gestureTitleBar        = 1862795276;
    public static final int gesture_app_icon_ll     = 1862795297;
    public static final int gesture_bubble_center_arrow = 1862795311;
    public static final int gesture_bubble_left_arrow = 1862795310;
    public static final int gesture_bubble_right_arrow  = 1862795312;
    public static final int gesture_convenient_mode     = 1862795295;
    public static final int gesture_launcher_mode     = 1862795294;
    public static final int gesture_launcher_style_img     = 1862795298;
    public static final int gesture_mode_layout     = 1862795307;
    public static final int gesture_mode_tip_tv     = 1862795309;
    public static final int gesture_rbt_layout     = 1862795303;
    public static final int gesture_scene_circle     = 1862795300;
    public static final int gesture_scene_home_tab     = 1862795299;
    public static final int gesture_scene_mytab     = 1862795301;
    public static final int gesture_scene_select_item_layout     = 1862795296;
    public static final int gesture_scene_select_tip    = 1862795305;
    public static final int gesture_scene_unlock    = 1862795302;
    public static final int gesture_select_mode_layout    = 1862795306;
    public static final int gesture_set_radiobtn    = 1862795304;
    public static final int gesture_setting    = 1862795316;
    public static final int gesture_setting_area    = 1862795313;
    public static final int gesture_switch    = 1862795315;
    public static final int gesture_tip_base_line    = 1862795308;
    public static final int getture_no_mode    = 1862795293;
    public static final int icon_close    = 1862795286;
    public static final int img_user_avatar    = 1862795319;
    public static final int layout_fingerprint_icon    = 1862795320;
    public static final int layout_progress        = 1862795289;
    public static final int lockIndicator         = 1862795279;
    public static final int lockView             = 1862795270;
    public static final int modifyGesturePassword    = 1862795291;
    public static final int patternBottomDescription          = 1862795272;
    public static final int patternBottomDivider             = 1862795273;
    public static final int patternCheck        = 1862795266;
    /**
     * Entry 0, which is 0x6F080000, the lowest id.
     */
    public static final int patternLayout        = 1862795264;
    public static final int patternTopDescription            = 1862795269;
    public static final int patternTopLayout        = 1862795265;
    public static final int patternTopMessage        = 1862795268;
    public static final int patternTopName        = 1862795267;
    /**
     * Entry 57 (0x39), the highest id; a new id would take entry 58.
     */
    public static final int text_fingerprint_bottom       = 1862795321;
    public static final int titleBar         = 1862795278;
    public static final int topTextView        = 1862795281;
    public static final int tv_action           = 1862795287;
    public static final int tv_fingerprint_agreement      = 1862795317;
    public static final int tv_msg           = 1862795288;
    public static final int userAvatar       = 1862795277;
    public static final int verifyView       = 1862795280;
}
