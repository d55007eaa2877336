package com.alipay.android.phone.openplatform;

/**
 * Layout resource ids, passed to setContentView or LayoutInflater.inflate. The 31 ids run
 * consecutively in name order, from 855834624 for activity_app_recent_used to 855834654 for
 * user_table.
 */
public final class R$layout {
    public static final int activity_app_recent_used = 855834624;
    public static final int alipay_home_head = 855834625;
    public static final int alipay_home_layout = 855834626;
    public static final int alipay_tab_msg_bar = 855834627;
    public static final int app_add_home_activity = 855834628;
    public static final int app_change_tip = 855834629;
    public static final int app_market_activity = 855834630;
    public static final int billview = 855834631;
    public static final int change_app_item = 855834632;
    public static final int change_app_layout = 855834633;
    public static final int home_app_info = 855834634;
    public static final int home_item_info_title = 855834635;
    public static final int home_refresh_tip = 855834636;
    public static final int home_title_layout = 855834637;
    public static final int item_app_info = 855834638;
    public static final int item_app_recent_used = 855834639;
    public static final int item_info_bottom = 855834640;
    public static final int item_info_header = 855834641;
    public static final int item_info_title = 855834642;
    public static final int item_recent_app_info = 855834643;
    public static final int market_app_type_layout = 855834644;
    public static final int market_home_item_info_title = 855834645;
    public static final int market_item_info_division = 855834646;
    public static final int market_item_info_empty = 855834647;
    public static final int market_item_info_header = 855834648;
    public static final int market_item_info_title = 855834649;
    public static final int market_recommend_app_layout = 855834650;
    public static final int market_recommend_item_layout = 855834651;
    public static final int right_textview_first_relativelayout = 855834652;
    public static final int user_setting = 855834653;
    public static final int user_table = 855834654;

    /**
     * Holds only static constants, so an instance carries no state.
     */
    public R$layout() {
    }
}
