package com.alipay.mobile.gesturebiz;

public final class R {
    public static final class color {
      /**
       * Code that uses these constants copies them in, so a changed id needs that code rebuilt.
       */
      public static final int brightBlue = 1862664192;
      public static final int gesture_background = 1862664193;
      public static final int text_draw_gesture_color = 1862664194;
      public static final int text_error_red = 1862664195;
      public static final int text_gesture_gray = 1862664196;
    }

    public static final class drawable {
      /**
       * Each id must match what the resource table holds for that name. The values run consecutively
       * from 1862402048, in name order.
       */
      public static final int android_one = 1862402048;
      public static final int android_point_before = 1862402049;
      public static final int android_three = 1862402050;
      public static final int gesture_check_arrow_green = 1862402051;
      public static final int gesture_check_arrow_red = 1862402052;
      public static final int gesture_check_error = 1862402053;
      public static final int gesture_patternindicator_grid_focused = 1862402054;
      public static final int gesture_skip_default = 1862402055;
      public static final int gesture_skip_press = 1862402056;
      public static final int user_info_area_portrait_default = 1862402057;
    }

    /**
     * Field names must equal the view id names used in layouts, so renaming one here alone breaks the
     * lookup.
     */
    public static final class id {
      /**
       * Values do not follow name order: patternLayout has the lowest, 1862795264, and AlipayPattern
       * is 1862795281. Look ids up by field, never by offset from a neighbour.
       */
      public static final int AlipayPattern = 1862795281;
      public static final int AlipaySetPattern = 1862795282;
      public static final int applist = 1862795283;
      public static final int bottomTextView = 1862795280;
      public static final int btn_switch_account = 1862795273;
      public static final int btn_switch_account_layout = 1862795272;
      public static final int config_item = 1862795285;
      public static final int forgetGesturePassword = 1862795289;
      public static final int gestureOrbit = 1862795287;
      public static final int gestureState = 1862795286;
      public static final int gestureTitleBar = 1862795274;
      public static final int gesture_config_item_text = 1862795284;
      public static final int lockIndicator = 1862795277;
      public static final int lockView = 1862795270;
      public static final int modifyGesturePassword = 1862795288;
      public static final int patternBottomDescription = 1862795271;
      public static final int patternCheck = 1862795266;
      public static final int patternLayout = 1862795264;
      public static final int patternTopDescription = 1862795269;
      public static final int patternTopLayout = 1862795265;
      public static final int patternTopMessage = 1862795268;
      public static final int patternTopName = 1862795267;
      public static final int titleBar = 1862795276;
      public static final int topTextView = 1862795279;
      public static final int userAvatar = 1862795275;
      public static final int verifyView = 1862795278;
    }

    public static final class layout {
      /**
       * Ids run from 1862467584 to 1862467596, one per name in order. Refer to them by field, not by
       * number.
       */
      public static final int alipay_pattern = 1862467584;
      public static final int alipay_pattern_check = 1862467585;
      public static final int alipay_pattern_set = 1862467586;
      public static final int alipay_pattern_verify = 1862467587;
      public static final int alipay_patterncomponent = 1862467588;
      public static final int alipay_setpattern_component = 1862467589;
      public static final int gesture_config_convenient = 1862467590;
      public static final int gesture_config_item_margin = 1862467591;
      public static final int gesture_config_item_more = 1862467592;
      public static final int gesture_config_item_normal = 1862467593;
      public static final int gesture_config_item_text = 1862467594;
      public static final int gesture_password_setting = 1862467595;
      public static final int transient_notification = 1862467596;
    }

    /**
     * Field names must match the string resource names exactly, including spellings such as
     * gesture_Cancle and gesture_patterResetMessage. Renaming a field without its resource breaks
     * every reference.
     */
    public static final class string {
      /**
       * Values run consecutively in name order from 1862533120 to 1862533172, which is 53 entries.
       * These are static final ints, so code that reads them keeps the number it was built with until
       * it is rebuilt.
       */
      public static final int gesture_Cancle = 1862533120;
      public static final int gesture_Ensure = 1862533121;
      public static final int gesture_cancelgesture = 1862533122;
      public static final int gesture_close_btn = 1862533123;
      public static final int gesture_config_convenient_des = 1862533124;
      public static final int gesture_config_convenient_more = 1862533125;
      public static final int gesture_config_convenient_title = 1862533126;
      public static final int gesture_convenient_guide_tip = 1862533127;
      public static final int gesture_convenient_know = 1862533128;
      public static final int gesture_convenient_tip = 1862533129;
      public static final int gesture_data_fake_tip = 1862533130;
      public static final int gesture_dialog_hint = 1862533131;
      public static final int gesture_dialog_hint_check = 1862533132;
      public static final int gesture_drawPattern = 1862533133;
      public static final int gesture_drawPatternAgain = 1862533134;
      public static final int gesture_fillin_correctly = 1862533135;
      public static final int gesture_forgetPassword = 1862533136;
      public static final int gesture_forgetPattern = 1862533137;
      public static final int gesture_goLogin = 1862533138;
      public static final int gesture_goLogin_tip = 1862533139;
      public static final int gesture_gotosee = 1862533140;
      public static final int gesture_inputLoginPwd = 1862533141;
      public static final int gesture_inputpaypwd = 1862533142;
      public static final int gesture_keepgesture = 1862533143;
      public static final int gesture_loginpassword = 1862533144;
      public static final int gesture_mode_convenient = 1862533145;
      public static final int gesture_mode_convenient_close_hint = 1862533146;
      public static final int gesture_mode_convenient_open_hint = 1862533147;
      public static final int gesture_modifyPassword = 1862533148;
      public static final int gesture_networkerror = 1862533149;
      public static final int gesture_password = 1862533150;
      public static final int gesture_passwordDifferentAgain = 1862533151;
      public static final int gesture_passwordIsWrong_limit = 1862533152;
      public static final int gesture_passwordTitle = 1862533153;
      public static final int gesture_passwordTooShort = 1862533154;
      public static final int gesture_password_check = 1862533155;
      public static final int gesture_patterResetMessage = 1862533156;
      public static final int gesture_patterResetMessage_check = 1862533157;
      public static final int gesture_patterSetSuccess = 1862533158;
      public static final int gesture_resetPattern = 1862533159;
      public static final int gesture_rpc_notfinish_tip = 1862533160;
      public static final int gesture_setPattern = 1862533161;
      public static final int gesture_showOrbit = 1862533162;
      public static final int gesture_shutdown_tip = 1862533163;
      public static final int gesture_skip = 1862533164;
      public static final int gesture_switch_account = 1862533165;
      public static final int gesture_validateLoginPwd = 1862533166;
      public static final int gesture_verify_loginpwd = 1862533167;
      public static final int gesture_verify_tip = 1862533168;
      public static final int gesture_verify_title = 1862533169;
      /**
       * The security_ entries sort after all the gesture_ ones, so they hold the three highest values.
       */
      public static final int security_gesture_forgot_relogin = 1862533170;
      public static final int security_gesture_relogin = 1862533171;
      public static final int security_gesture_relogin_check = 1862533172;
    }

    public static final class styleable {
      public static final int[] LockIndicator = { 1862336512, 1862336513 };
      public static final int LockIndicator_gridFocused = 0;
      public static final int LockIndicator_gridNormal = 1;
      /**
       * The LockView_* values index this array, so gridError 2 picks 1862336514. The first two ids
       * match LockIndicator's, so indexes 0 and 1 agree in both.
       */
      public static final int[] LockView = { 1862336512, 1862336513, 1862336514 };
      public static final int LockView_gridError = 2;
      public static final int LockView_gridFocused = 0;
      public static final int LockView_gridNormal = 1;
      public static final int[] Pattern = { 1862336515 };
      public static final int Pattern_patternStyle = 0;
    }
}
