package com.alipay.android.tablauncher;

/**
 * String ids use type byte 0x0c and fill entries 0x0000 to 0x0014 once each. Field order is
 * alphabetical and unrelated to entry order: app_name is 0x0000 while action_settings is 0x0002.
 * The operators_user_tip_ group occupies 0x000f to 0x0014.
 */
public final class R$string {
    public static final int action_settings                 = 0x240c0002;
    public static final int app_name                        = 0x240c0000;
    public static final int app_shortcut_name               = 0x240c000d;
    public static final int cancleUpdate                    = 0x240c000a;
    public static final int channels                        = 0x240c0008;
    public static final int confirmUpdate                   = 0x240c000b;
    public static final int detail                          = 0x240c0004;
    public static final int hello                           = 0x240c0001;
    public static final int hello_world                     = 0x240c0003;
    public static final int install_shortcut_success        = 0x240c000e;
    public static final int label                           = 0x240c0005;
    public static final int name                            = 0x240c0007;
    public static final int openAlipayClient                = 0x240c000c;
    public static final int operators_user_tip_content      = 0x240c0014;
    public static final int operators_user_tip_link         = 0x240c0010;
    public static final int operators_user_tip_no           = 0x240c0013;
    public static final int operators_user_tip_not_again    = 0x240c0011;
    public static final int operators_user_tip_notification = 0x240c000f;
    public static final int operators_user_tip_ok           = 0x240c0012;
    public static final int updateInfo                      = 0x240c0009;
    public static final int upgrade_for_scheme              = 0x240c0006;
}
