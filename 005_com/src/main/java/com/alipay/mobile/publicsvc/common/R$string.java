package com.alipay.mobile.publicsvc.common;

/**
 * String resource ids. The numeric suffixes in the TimeHelperUtil names are part of the names and
 * must match the string resources exactly.
 */
public final class R$string {
    public static final int TimeHelperUtil_102 = 1141375009;
    public static final int TimeHelperUtil_105 = 1141375010;
    public static final int TimeHelperUtil_107 = 1141375011;
    public static final int TimeHelperUtil_109 = 1141375012;
    public static final int TimeHelperUtil_38 = 1141374996;
    public static final int TimeHelperUtil_42 = 1141374997;
    public static final int TimeHelperUtil_51 = 1141374998;
    public static final int TimeHelperUtil_61 = 1141374999;
    public static final int TimeHelperUtil_65 = 1141375000;
    public static final int TimeHelperUtil_68 = 1141375001;
    public static final int TimeHelperUtil_78 = 1141375002;
    public static final int TimeHelperUtil_80 = 1141375003;
    public static final int TimeHelperUtil_82 = 1141375004;
    public static final int TimeHelperUtil_84 = 1141375005;
    public static final int TimeHelperUtil_86 = 1141375006;
    public static final int TimeHelperUtil_88 = 1141375007;
    public static final int TimeHelperUtil_90 = 1141375008;
    public static final int added = 1141375019;
    public static final int auth_to_desktop_fail = 1141374993;
    public static final int auth_to_launch_fail = 1141374994;
    public static final int chat_inputer_photo = 1141375014;
    public static final int chat_inputer_shot = 1141375013;
    public static final int chat_stage_app_install = 1141375018;
    public static final int chat_stage_empty_tv = 1141375017;
    public static final int delete_message = 1141374976;
    public static final int expression_reload = 1141374992;
    public static final int go_detail = 1141374995;
    public static final int look_no_downloaded = 1141374990;
    public static final int meitu_album = 1141374988;
    public static final int meitu_download = 1141374984;
    public static final int meitu_hint = 1141374989;
    public static final int meitu_i_know = 1141374986;
    public static final int meitu_old_version_app = 1141374985;
    public static final int meitu_shot = 1141374987;
    public static final int meitu_suggestion = 1141374983;
    public static final int parse_gif_fail = 1141374991;
    public static final int pub_net_connect_time_out = 1141374982;
    public static final int pub_net_no_connect = 1141374981;
    public static final int pub_person_pay_empty = 1141374980;
    public static final int pub_person_pay_tip = 1141374979;
    public static final int pub_svc_audio_too_long = 1141374978;
    public static final int pub_svc_audio_too_short = 1141374977;
    public static final int pub_tel_cannot_msg = 1141375015;
    public static final int send = 1141375016;
}
