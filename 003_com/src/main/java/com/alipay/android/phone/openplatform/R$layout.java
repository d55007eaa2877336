package com.alipay.android.phone.openplatform;

/**
 * Layout resource IDs passed to inflation; each value must match the packaged resource table.
 */
public final class R$layout {
    public static final int activity_app_recent_used = 855834624;
    public static final int alipay_home_head = 855834625;
    public static final int alipay_home_layout = 855834626;
    public static final int alipay_tab_msg_bar = 855834627;
    public static final int appgroup_activity = 855834628;
    public static final int billview = 855834629;
    public static final int home_app_info = 855834630;
    public static final int home_item_info_title = 855834631;
    public static final int home_refresh_tip = 855834632;
    public static final int home_title_layout = 855834633;
    public static final int item_app_info = 855834634;
    public static final int item_app_recent_used = 855834635;
    public static final int item_info_bottom = 855834636;
    public static final int item_info_header = 855834637;
    public static final int item_info_title = 855834638;
    public static final int right_textview_first_relativelayout = 855834639;
    public static final int user_setting = 855834640;
    public static final int user_table = 855834641;
}
