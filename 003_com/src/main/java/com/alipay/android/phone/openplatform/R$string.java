package com.alipay.android.phone.openplatform;

/**
 * String resource IDs. Every value must match an entry in the packaged resource table, or lookups
 * fail or return other text.
 */
public final class R$string {
    public static final int add_description = 855965696;
    public static final int add_too_much_app_tip = 855965697;
    public static final int alipay = 855965698;
    public static final int app_longclick_tip = 855965699;
    public static final int appcenter_all = 855965700;
    public static final int appcenter_another = 855965701;
    public static final int appcenter_another_desc = 855965702;
    public static final int appcenter_app_dismiss = 855965703;
    public static final int appcenter_app_new_version_tips = 855965704;
    public static final int appcenter_app_stop_service = 855965705;
    public static final int appcenter_app_update = 855965706;
    public static final int appcenter_more = 855965707;
    public static final int appcenter_more_desc = 855965708;
    public static final int appgroup_edit_titlebar = 855965709;
    public static final int appgroup_header_app = 855965710;
    public static final int appgroup_item_added_toast = 855965711;
    public static final int appgroup_item_locked_toast = 855965712;
    public static final int appgroup_item_tips = 855965713;
    public static final int appgroup_tips = 855965714;
    public static final int appgroup_titlebar_edit = 855965715;
    public static final int appgroup_titlebar_finished = 855965716;
    public static final int appgroup_titlebar_name = 855965717;
    public static final int appgroup_user_guide_btn_text = 855965718;
    public static final int bill = 855965719;
    public static final int camera = 855965720;
    public static final int card = 855965721;
    public static final int collect = 855965722;
    public static final int delete = 855965723;
    public static final int delete_app_explain = 855965724;
    public static final int edit_add = 855965725;
    public static final int edit_del = 855965726;
    public static final int edit_success = 855965727;
    public static final int fu_sao_ad = 855965728;
    public static final int go_edit = 855965729;
    public static final int home_apps_subitem_install = 855965730;
    public static final int home_framelayout_activity_detail = 855965731;
    public static final int home_framelayout_alert_firstscreen_too_more = 855965732;
    public static final int home_framelayout_alert_last_one = 855965733;
    public static final int home_framelayout_alert_secondscreen_too_more = 855965734;
    public static final int home_framelayout_alert_tips = 855965735;
    public static final int home_framelayout_alert_yes = 855965736;
    public static final int home_framelayout_toast_startapp_fail = 855965737;
    public static final int installing = 855965738;
    public static final int item_chat = 855965739;
    public static final int item_friend = 855965740;
    public static final int item_help = 855965741;
    public static final int item_pay = 855965742;
    public static final int more = 855965743;
    public static final int my_qr_code = 855965744;
    public static final int nearby = 855965745;
    public static final int offline = 855965746;
    public static final int pull_refresh_tv_default = 855965747;
    public static final int recent = 855965748;
    public static final int recent_more = 855965749;
    public static final int recent_more_desc = 855965750;
    public static final int refresh_tips = 855965751;
    public static final int saomafu = 855965752;
    public static final int saoyisao = 855965753;
    public static final int search = 855965754;
    public static final int security_cancel = 855965755;
    public static final int security_confirm = 855965756;
    public static final int security_confirm_layout = 855965757;
    public static final int security_securityLoginOut = 855965758;
    public static final int user_info_detail = 855965759;
    public static final int user_info_title = 855965760;
    public static final int user_info_user_name_suffix = 855965761;
    public static final int user_privilege = 855965762;
    public static final int user_setting_phone_num_not_band = 855965763;
    public static final int user_setting_title = 855965764;
    public static final int xiuxiu = 855965765;
    /**
     * tool_ying is 855965768, which puts it after appgroup_user_guide_text2 (855965767) although
     * it is declared before it.
     */
    public static final int tool_ying = 855965768;
    public static final int appgroup_user_guide_text1 = 855965766;
    public static final int appgroup_user_guide_text2 = 855965767;
}
