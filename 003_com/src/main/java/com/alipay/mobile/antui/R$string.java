package com.alipay.mobile.antui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * String ids share the prefix 0x2F07 and span 0x00 (cancel) to 0x72 (opened). Fields are listed by
 * name, so the id order jumps back and forth through the list.
 */
public final class R$string {
    public static final int back = 788987959;
    /**
     * The highest ids go to bankcard_mark, refresh_net, closed, mpaas_permission_go_setting and
     * opened, at 0x6E–0x72 in that order.
     */
    public static final int bankcard_mark = 788988014;
    /**
     * R$id.cancel (789184626) has the same name. The class prefix is what tells the string from
     * the view id.
     */
    public static final int cancel = 788987904;
    public static final int checkCode = 788987905;
    public static final int clear = 788987960;
    public static final int closed = 788988016;
    public static final int comment = 788987955;
    public static final int confirm = 788987906;
    public static final int datePickerDefaultTitle = 788987961;
    public static final int iconfont_add = 788987962;
    public static final int iconfont_add_user = 788987963;
    public static final int iconfont_back = 788987964;
    public static final int iconfont_back_ios = 788987965;
    public static final int iconfont_bill = 788987966;
    public static final int iconfont_cancel = 788987967;
    public static final int iconfont_cancel_line_ios = 788987968;
    public static final int iconfont_cancel_surface_ios = 788987969;
    public static final int iconfont_checked = 788987970;
    public static final int iconfont_collect_money = 788987971;
    public static final int iconfont_comment = 788987972;
    public static final int iconfont_complain = 788987973;
    public static final int iconfont_contacts = 788987974;
    public static final int iconfont_delete = 788987975;
    public static final int iconfont_group_chat = 788987976;
    public static final int iconfont_help = 788987977;
    public static final int iconfont_list = 788987978;
    public static final int iconfont_map = 788987979;
    public static final int iconfont_more = 788987980;
    public static final int iconfont_more_ios = 788987981;
    public static final int iconfont_notice = 788987982;
    public static final int iconfont_praise = 788987983;
    public static final int iconfont_pulldown = 788987984;
    public static final int iconfont_qrcode = 788987985;
    public static final int iconfont_right_arrow = 788987986;
    public static final int iconfont_scan = 788987987;
    public static final int iconfont_search = 788987988;
    public static final int iconfont_selected = 788987989;
    /**
     * iconfont_setting is 0x6C. Every other iconfont_ string sits in the run from iconfont_add
     * (0x3A) to iconfont_voice (0x5A), where iconfont_selected (0x55) is followed directly by
     * iconfont_share (0x56).
     */
    public static final int iconfont_setting = 788988012;
    public static final int iconfont_share = 788987990;
    public static final int iconfont_unchecked = 788987991;
    public static final int iconfont_user = 788987992;
    public static final int iconfont_user_setting = 788987993;
    public static final int iconfont_voice = 788987994;
    /**
     * The keyboard_ strings rise by one per field from keyboard_123 (0x03) to keyboard_zuopiehao
     * (0x2A), so their name order is also their id order.
     */
    public static final int keyboard_123 = 788987907;
    public static final int keyboard_abc = 788987908;
    public static final int keyboard_and = 788987909;
    public static final int keyboard_at = 788987910;
    public static final int keyboard_baifenhao = 788987911;
    public static final int keyboard_bolangfu = 788987912;
    public static final int keyboard_chu = 788987913;
    public static final int keyboard_danyinhao = 788987914;
    public static final int keyboard_dayu = 788987915;
    public static final int keyboard_deng = 788987916;
    public static final int keyboard_dian = 788987917;
    public static final int keyboard_douhao = 788987918;
    public static final int keyboard_fanxiexian = 788987919;
    public static final int keyboard_fenhao = 788987920;
    public static final int keyboard_jia = 788987921;
    public static final int keyboard_jianhao = 788987922;
    public static final int keyboard_jinghao = 788987923;
    public static final int keyboard_kongge = 788987924;
    public static final int keyboard_maohao = 788987925;
    public static final int keyboard_meiyuan = 788987926;
    public static final int keyboard_qiehuan = 788987927;
    public static final int keyboard_rmb = 788987928;
    public static final int keyboard_shanchu = 788987929;
    public static final int keyboard_shangjiantou = 788987930;
    public static final int keyboard_shuangyin = 788987931;
    public static final int keyboard_shuxian = 788987932;
    public static final int keyboard_switch_hint = 788987933;
    public static final int keyboard_tanhao = 788987934;
    public static final int keyboard_wenhao = 788987935;
    public static final int keyboard_xiahuaxian = 788987936;
    public static final int keyboard_xiaoyu = 788987937;
    public static final int keyboard_xinghao = 788987938;
    public static final int keyboard_youda = 788987939;
    public static final int keyboard_youfang = 788987940;
    public static final int keyboard_youkuohao = 788987941;
    public static final int keyboard_zhengxiexian = 788987942;
    public static final int keyboard_zuoda = 788987943;
    public static final int keyboard_zuofang = 788987944;
    public static final int keyboard_zuokuohao = 788987945;
    public static final int keyboard_zuopiehao = 788987946;
    public static final int limit_rpc_subtitle = 788987947;
    public static final int limit_rpc_title = 788987948;
    public static final int loading = 788987995;
    public static final int loadingview_loadingText = 788987996;
    public static final int mini_str_null = 788987997;
    public static final int mobile_checkCode = 788987949;
    public static final int mpaas_permission_go_setting = 788988017;
    public static final int net_404 = 788987998;
    public static final int net_connection_error = 788987999;
    public static final int net_connection_error_sub = 788988000;
    public static final int net_empty = 788988001;
    public static final int net_overflow = 788988002;
    /**
     * This id is 0x6D, away from the other net_ strings at 0x5E–0x65.
     */
    public static final int net_overflow_sub = 788988013;
    public static final int net_system_busy = 788988003;
    public static final int net_system_sub = 788988004;
    public static final int net_system_wrong = 788988005;
    public static final int num_unit_text = 788987956;
    public static final int opened = 788988018;
    public static final int pay_success = 788987950;
    public static final int praise = 788987957;
    public static final int pwd_input_dialog_titile = 788987951;
    public static final int refresh_net = 788988015;
    public static final int resendCheckCode = 788987952;
    public static final int retry_later = 788988006;
    public static final int reward = 788987958;
    public static final int safe_keyboard = 788988007;
    public static final int search = 788988008;
    public static final int sendCheckCode = 788987953;
    public static final int symbol = 788988009;
    public static final int timeAfter = 788987954;
    public static final int try_again_once = 788988010;
    public static final int voice_search = 788988011;

    public R$string() {
        // Never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
