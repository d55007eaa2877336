package com.alipay.android.tablauncher;

/**
 * String resource IDs. The entries are listed by name, not by ID, so the values jump about;
 * action_settings and app_name, for example, are eighteen apart. Each value must still match the
 * packaged resource table.
 */
public final class R$string
{
    public static final int action_settings = 604438528;
    public static final int app_name = 604438546;
    public static final int app_shortcut_name = 604438529;
    public static final int cancel = 604438530;
    public static final int cancleUpdate = 604438531;
    public static final int channels = 604438547;
    public static final int confirm = 604438532;
    public static final int confirmUpdate = 604438533;
    public static final int detail = 604438534;
    public static final int friend_description = 604438535;
    public static final int hello = 604438536;
    public static final int hello_world = 604438537;
    public static final int install_shortcut_success = 604438538;
    public static final int label = 604438539;
    public static final int loading = 604438540;
    public static final int name = 604438541;
    public static final int openAlipayClient = 604438542;
    public static final int operators_user_tip_content = 604438548;
    public static final int operators_user_tip_link = 604438549;
    public static final int operators_user_tip_no = 604438550;
    public static final int operators_user_tip_not_again = 604438551;
    public static final int operators_user_tip_notification = 604438552;
    public static final int operators_user_tip_ok = 604438553;
    public static final int shortcut_tips = 604438543;
    public static final int try_again = 604438554;
    public static final int updateInfo = 604438544;
    public static final int upgrade_for_scheme = 604438545;
    public static final int voice_content = 604438555;
}
