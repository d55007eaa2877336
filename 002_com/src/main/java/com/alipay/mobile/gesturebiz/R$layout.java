package com.alipay.mobile.gesturebiz;

/**
 * Type byte 03; 1862467584 is 0x6F030000, and the fourteen layouts take entries 0 to 13 in name
 * order.
 */
public final class R$layout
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
}
