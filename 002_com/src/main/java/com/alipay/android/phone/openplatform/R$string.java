package com.alipay.android.phone.openplatform;

/**
 * String resource ids, read with getString or getText, or passed to setText. Values follow name
 * order from 855965696 to 855965754, except two names that come after the rest.
 */
public final class R$string {
    public static final int add_description = 855965696;
    public static final int add_home_full_tip = 855965697;
    public static final int add_home_title = 855965698;
    public static final int add_seccess = 855965699;
    public static final int add_to_home = 855965700;
    public static final int add_too_much_app_tip = 855965701;
    public static final int alipay = 855965702;
    public static final int app_add_success = 855965703;
    public static final int app_longclick_tip = 855965704;
    public static final int app_replace = 855965705;
    public static final int app_useless = 855965706;
    public static final int appcenter_app_dismiss = 855965707;
    public static final int appcenter_app_new_version_tips = 855965708;
    public static final int appcenter_app_update = 855965709;
    public static final int appcenter_more = 855965710;
    public static final int appcenter_more_desc = 855965711;
    public static final int appgroup_edit_titlebar = 855965712;
    public static final int appgroup_header_app = 855965713;
    public static final int appgroup_item_tips = 855965714;
    public static final int appgroup_tips = 855965715;
    public static final int appgroup_titlebar_edit = 855965716;
    public static final int appgroup_titlebar_finished = 855965717;
    public static final int appgroup_titlebar_name = 855965718;
    public static final int bill = 855965719;
    public static final int cancle_replace = 855965720;
    public static final int cannot_add_home_tip = 855965721;
    public static final int card = 855965722;
    public static final int check_replaced_title = 855965723;
    public static final int collect = 855965724;
    public static final int confirm_replace = 855965725;
    public static final int delete = 855965726;
    public static final int edit_add = 855965727;
    public static final int edit_del = 855965728;
    public static final int edit_save_confirm = 855965729;
    public static final int edit_save_tip = 855965730;
    public static final int edit_success = 855965731;
    public static final int full_tip = 855965732;
    public static final int go_edit = 855965733;
    public static final int go_edit_tip = 855965734;
    public static final int limit_app = 855965735;
    public static final int menu_plus_intelligent = 855965736;
    public static final int not_full_alert = 855965737;
    public static final int recent = 855965738;
    public static final int recent_more = 855965739;
    public static final int recent_more_desc = 855965740;
    public static final int recommend = 855965741;
    /**
     * recommend_ad_tip is 855965755, one past the end of the ordered run. By name it sits between
     * recommend at 855965741 and refresh_tips at 855965742.
     */
    public static final int recommend_ad_tip = 855965755;
    public static final int refresh_tips = 855965742;
    public static final int replace_success = 855965743;
    public static final int replace_tips = 855965744;
    public static final int replace_title = 855965745;
    public static final int saomafu = 855965746;
    public static final int saoyisao = 855965747;
    public static final int search = 855965748;
    public static final int security_cancel = 855965749;
    public static final int security_confirm = 855965750;
    public static final int security_securityLoginOut = 855965751;
    /**
     * tool_ying is 855965756, the highest string id. The name after it,
     * user_info_user_name_suffix, is 855965752.
     */
    public static final int tool_ying = 855965756;
    public static final int user_info_user_name_suffix = 855965752;
    public static final int user_setting_phone_num_not_band = 855965753;
    public static final int user_setting_title = 855965754;

    /**
     * Holds only static constants, so an instance carries no state.
     */
    public R$string() {
    }
}
