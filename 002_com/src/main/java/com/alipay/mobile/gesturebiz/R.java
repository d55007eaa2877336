package com.alipay.mobile.gesturebiz;

public final class R
{

    /**
     * Android resource ids use the form 0xPPTTEEEE: package byte, type byte, then entry. 1862336512 is
     * 0x6F010000, which is package 0x6F, type 01, entry 0.
     */
    public static final class attr
    {
        /**
         * Entry 2; the styleable arrays refer to these ids by value, so any renumbering must be
         * applied there too.
         */
        public static final int gridError      = 1862336514;
        public static final int gridFocused         = 1862336512;
        public static final int gridNormal     = 1862336513;
        public static final int patternStyle        = 1862336515;
    }

    /**
     * Type byte 06; for example, 1862664192 is 0x6F060000. The eleven entries run from 0 to 10 in name
     * order.
     */
    public static final class color
    {
        public static final int brightBlue     = 1862664192;
        public static final int fingerprint_unable_tip_text_color         = 1862664193;
        public static final int gesture_background       = 1862664194;
        public static final int gesture_bottom_divider        = 1862664195;
        public static final int gesture_text_black    = 1862664196;
        public static final int gesture_transparent   = 1862664197;
        public static final int gesture_wallet_alpha_blue    = 1862664198;
        public static final int gesture_wallet_blue    = 1862664199;
        public static final int text_draw_gesture_color    = 1862664200;
        public static final int text_error_red    = 1862664201;
        /**
         * Entry 10, the last color; a new color would take entry 11.
         */
        public static final int text_gesture_gray      = 1862664202;
    }

    /**
     * Type byte 05; 1862598656 is 0x6F050000, and these four entries run from 0 to 3.
     */
    public static final class dimen
    {
        public static final int gesture_set_margin_bottom         = 1862598656;
        public static final int gesture_set_margin_top  = 1862598657;
        public static final int gesture_verify_margin_bottom    = 1862598658;
        public static final int gesture_verify_margin_top         = 1862598659;
    }

    /**
     * Type byte 02; 1862402048 is 0x6F020000. The 27 drawables take entries 0 to 26 (0x1A) in name
     * order, with no gaps.
     */
    public static final class drawable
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

    /**
     * Type byte 08; the 58 ids cover entries 0 to 57 with no gap or duplicate. The entry numbers do
     * not follow name order.
     */
    public static final class id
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
        public static final int config_item = 1862795322;
        public static final int applist = 1862795323;
        public static final int gesture_config_item_text = 1862795324;
    }

    /**
     * Type byte 03; 1862467584 is 0x6F030000, and the fourteen layouts take entries 0 to 13 in name
     * order.
     */
    public static final class layout
    {
        public static final int activity_translucent       = 1862467584;
        public static final int alipay_pattern        = 1862467585;
        public static final int alipay_pattern_check               = 1862467586;
        public static final int alipay_pattern_set                   = 1862467587;
        public static final int alipay_pattern_verify                    = 1862467588;
        public static final int alipay_patterncomponent                    = 1862467589;
        public static final int alipay_setpattern_component        = 1862467590;
        public static final int dialog_full_screen      = 1862467591;
        public static final int gesture_password_setting      = 1862467592;
        public static final int gesture_scene_select_mode      = 1862467593;
        public static final int gesture_scene_select_mode_item       = 1862467594;
        public static final int gesture_scene_setting        = 1862467595;
        public static final int layout_fingerprint_verify        = 1862467596;
        /**
         * Entry 13, the last layout.
         */
        public static final int transient_notification         = 1862467597;
        public static final int gesture_config_convenient = 1862467598;
        public static final int gesture_config_item_margin = 1862467599;
        public static final int gesture_config_item_more = 1862467600;
        public static final int gesture_config_item_normal = 1862467601;
        public static final int gesture_config_item_text = 1862467602;
    }

    /**
     * Type byte 04; 1862533120 is 0x6F040000. The 97 strings cover entries 0 to 96 (0x60).
     */
    public static final class string
    {
        /**
         * Entry 0; from here on, entries rise by one per name in name order, with one exception
         * further down.
         */
        public static final int fingerprint             = 1862533120;
        public static final int fingerprint_agreement_name             = 1862533121;
        public static final int fingerprint_agreement_tip            = 1862533122;
        public static final int fingerprint_click_verify              = 1862533123;
        public static final int fingerprint_dialog_action_retry    = 1862533124;
        public static final int fingerprint_dialog_action_to_open             = 1862533125;
        public static final int fingerprint_dialog_closed              = 1862533126;
        public static final int fingerprint_dialog_content_not_match           = 1862533127;
        public static final int fingerprint_dialog_content_timeout           = 1862533128;
        public static final int fingerprint_dialog_content_to_enroll             = 1862533129;
        public static final int fingerprint_dialog_content_verify            = 1862533130;
        public static final int fingerprint_dialog_content_verify_register          = 1862533131;
        public static final int fingerprint_dialog_count_limit               = 1862533132;
        public static final int fingerprint_dialog_count_limit_login             = 1862533133;
        public static final int fingerprint_dialog_device_limit           = 1862533134;
        public static final int fingerprint_dialog_device_limit_again           = 1862533135;
        public static final int fingerprint_dialog_device_limit_login          = 1862533136;
        public static final int fingerprint_dialog_device_unsupport            = 1862533137;
        public static final int fingerprint_dialog_not_register              = 1862533138;
        public static final int fingerprint_dialog_notpass               = 1862533139;
        public static final int fingerprint_dialog_notpass_login           = 1862533140;
        public static final int fingerprint_dialog_unavailable               = 1862533141;
        public static final int fingerprint_dialog_unavailable_login             = 1862533142;
        public static final int fingerprint_dialog_unavailable_other_login         = 1862533143;
        public static final int fingerprint_dialog_unavailable_retry_login         = 1862533144;
        public static final int fingerprint_manager             = 1862533145;
        public static final int fingerprint_online_verify            = 1862533146;
        public static final int fingerprint_server_unable          = 1862533147;
        public static final int fingerprint_unable_tip              = 1862533148;
        public static final int gesture_Cancle                    = 1862533149;
        public static final int gesture_Ensure                    = 1862533150;
        public static final int gesture_cancelgesture            = 1862533151;
        public static final int gesture_close_btn              = 1862533152;
        public static final int gesture_convenient_guide_tip            = 1862533153;
        public static final int gesture_convenient_know            = 1862533154;
        public static final int gesture_convenient_mode_rbt_tips             = 1862533155;
        public static final int gesture_convenient_mode_tips             = 1862533156;
        public static final int gesture_convenient_mode_tips_only_pattern           = 1862533157;
        public static final int gesture_convenient_tip            = 1862533158;
        public static final int gesture_data_fake_tip            = 1862533159;
        public static final int gesture_dialog_hint                 = 1862533160;
        public static final int gesture_dialog_hint_check             = 1862533161;
        public static final int gesture_drawPattern          = 1862533162;
        public static final int gesture_drawPatternAgain                 = 1862533163;
        public static final int gesture_fillin_correctly            = 1862533164;
        public static final int gesture_forgetPassword            = 1862533165;
        public static final int gesture_forgetPattern           = 1862533166;
        public static final int gesture_goLogin                  = 1862533167;
        public static final int gesture_goLogin_tip            = 1862533168;
        public static final int gesture_gotosee                 = 1862533169;
        public static final int gesture_inputLoginPwd              = 1862533170;
        public static final int gesture_inputpaypwd                   = 1862533171;
        public static final int gesture_keepgesture              = 1862533172;
        public static final int gesture_launcher_mode_rbt_tips             = 1862533173;
        public static final int gesture_launcher_mode_tips             = 1862533174;
        public static final int gesture_launcher_mode_tips_only_pattern           = 1862533175;
        public static final int gesture_loginpassword           = 1862533176;
        public static final int gesture_managePattern           = 1862533177;
        public static final int gesture_mode_convenient            = 1862533178;
        public static final int gesture_mode_convenient_close_hint            = 1862533179;
        public static final int gesture_mode_convenient_open_hint              = 1862533180;
        public static final int gesture_mode_inner_tip             = 1862533181;
        public static final int gesture_modifyPassword            = 1862533182;
        public static final int gesture_networkerror             = 1862533183;
        public static final int gesture_no_mode_rbt_tips             = 1862533184;
        public static final int gesture_no_mode_tips             = 1862533185;
        public static final int gesture_no_mode_tips_only_pattern           = 1862533186;
        public static final int gesture_password                = 1862533187;
        public static final int gesture_passwordDifferentAgain         = 1862533188;
        public static final int gesture_passwordIsWrong_limit          = 1862533189;
        public static final int gesture_passwordTitle             = 1862533190;
        public static final int gesture_passwordTooShort          = 1862533191;
        public static final int gesture_password_check            = 1862533192;
        /**
         * Entry 0x49, which is 73. The next name in order skips to the last entry, and the name after
         * that continues at 74.
         */
        public static final int gesture_password_setting            = 1862533193;
        /**
         * Out of sequence: 1862533216 is 0x6F040060, entry 96, one past verify_gesture. Code must use
         * the constant and never compute a string id from its position.
         */
        public static final int gesture_password_switch             = 1862533216;
        /**
         * Entry 74 (0x4A), which picks up the sequence directly after gesture_password_setting.
         */
        public static final int gesture_patterResetMessage     = 1862533194;
        public static final int gesture_patterResetMessage_check     = 1862533195;
        public static final int gesture_patterSetSuccess              = 1862533196;
        public static final int gesture_resetPattern               = 1862533197;
        public static final int gesture_rpc_notfinish_tip              = 1862533198;
        public static final int gesture_scene_select_mode_tips              = 1862533199;
        public static final int gesture_setPattern              = 1862533200;
        public static final int gesture_setting_tips              = 1862533201;
        public static final int gesture_showOrbit               = 1862533202;
        public static final int gesture_shutdown_tip               = 1862533203;
        public static final int gesture_skip              = 1862533204;
        public static final int gesture_switch_account                   = 1862533205;
        public static final int gesture_validateLoginPwd          = 1862533206;
        public static final int gesture_verify_loginpwd        = 1862533207;
        public static final int gesture_verify_tip               = 1862533208;
        public static final int gesture_verify_title               = 1862533209;
        public static final int security_gesture_forgot_relogin   = 1862533210;
        public static final int security_gesture_relogin        = 1862533211;
        public static final int security_gesture_relogin_check                   = 1862533212;
        public static final int title_unlock           = 1862533213;
        public static final int title_unlock_setting           = 1862533214;
        /**
         * Entry 95 (0x5F), the last one in name order; the only entry above it is
         * gesture_password_switch.
         */
        public static final int verify_gesture         = 1862533215;
    }

    /**
     * Type byte 07; 1862729728 is 0x6F070000, and the two styles take entries 0 and 1.
     */
    public static final class style
    {
        public static final int AppBaseTheme      = 1862729728;
        public static final int AppTheme      = 1862729729;
    }

    /**
     * Each int array lists attr ids from R$attr. Each index constant is a position in its array, not
     * an id.
     */
    public static final class styleable
    {
        /**
         * Holds gridFocused (entry 0) and gridNormal (entry 1); the constants below depend on this
         * order.
         */
        public static final int[] LockIndicator = { 1862336512, 1862336513 };

        public static final int LockIndicator_gridFocused   = 0;
        public static final int LockIndicator_gridNormal    = 1;
        /**
         * Holds gridFocused, gridNormal and gridError, so LockView_gridError is 2. Reordering the
         * array breaks every index below.
         */
        public static final int[] LockView      = { 1862336512, 1862336513, 1862336514 };

        public static final int LockView_gridError    = 2;
        public static final int LockView_gridFocused        = 0;
        public static final int LockView_gridNormal         = 1;
        /**
         * Holds only patternStyle, which is 1862336515, entry 3 of the attr type.
         */
        public static final int[] Pattern                   = { 1862336515 };
        /**
         * Not final and never assigned here, so it holds the default 0, which is the only valid index
         * into Pattern.
         */
        public static int Pattern_patternStyle;
    }
}
