/*
 * Key names for the bundle that configures the selection pages, grouped by page: overall limits,
 * contact list, recent contacts, group members and group chats. After those come keys for callback
 * placement, preselected items, caller source and intent flags. The short prefixes c_, r_, m_ and
 * g_ keep same-named options such as multi_select or generic_btn_text apart, so each page is
 * configured separately.
 */
package com.alipay.mobile.personalbase.select;

/**
 * 所有自定义参数请注意value和参数之前业务无冲突
 */

public interface SelectParamsConstants {

    /**
     * 最大选择人数/人数提示文案
     */
    String MAX_SELECTION = "max_selection";
    String OVER_MAX_TIP_TEXT = "over_max_tip_text";      // 用户自定义 超过最大人数提示文案
    String OVER_MAX_TIP_TYPE = "over_max_tip_type";      // 超过最大人数样式
    /**
     * Values for OVER_MAX_TIP_TYPE: 0 shows the over-limit tip as a toast, 1 as a dialog.
     */
    int MAX_TIPS_TOAST = 0;
    int MAX_TIPS_DIALOG = 1;

    /**
     * 关系人列表页面
     */
    String CONTACT_TITLE = "c_title";               // 关系人列表标题
    String CONTACT_HEADER = "c_header";
    String CONTACT_GENERIC_BTN_TEXT = "c_generic_btn_text";
    /**
     * A separate key from m_multi_select and g_multi_select, so enabling multi-select here does
     * not affect the other pages.
     */
    String CONTACT_MULTI_SELECT = "c_multi_select";
    String CONTACT_DATA_SOURCE = "c_data_source";   // 关系人数据源
    String CONTACT_SELECT_NONE = "c_select_none";

    // 显示banner人数
    String CONTACT_SHOW_BANNER_COUNT = "contact_show_banner_count";
    // 显示banner文案
    String CONTACT_SHOW_BANNER_TEXT = "contact_show_banner_text";

    /**
     * 最近联系人
     */
    String RECENT_TITLE = "r_title";               // 最近联系人标题
    String RECENT_HEADER = "r_header";
    //最近联系人数据源
    String RECENT_DATA_SOURCE = "r_data_source";

    /**
     * 群成员 组装
     */
    String GROUP_MEMBER_TITLE = "m_title";
    String GROUP_MEMBER_GROUP_ID = "m_group_id";
    String GROUP_MEMBER_MULTI_SELECT = "m_multi_select";
    String GROUP_MEMBER_ENABLE_SELECT_ALL = "m_enable_select_all";
    String GROUP_MEMBER_DEFAULT_SELECT_ALL = "m_default_select_all";
    String GROUP_MEMBER_SHOW_SELECT_ALL = "m_show_select_all";
    String GROUP_MEMBER_SELECT_ALL_TEXT = "m_select_all_text";
    String GROUP_MEMBER_SELECT_ALL_TIPS = "m_select_all_tips";
    String GROUP_MEMBER_WITH_SEARCH = "m_with_search";
    String GROUP_MEMBER_WITH_INDEX = "m_with_index";
    String GROUP_MEMBER_GROUP_LOGO = "m_group_logo";
    /**
     * The stored key is m_group_accounts, which is shorter than the constant name, so build
     * bundles with the constant and not a spelling guessed from its name.
     */
    String GROUP_MEMBER_GROUP_MEMBER_ACCOUNTS = "m_group_accounts";
    String GROUP_MEMBER_GENERIC_BTN_TEXT = "m_generic_btn_text";
    String GROUP_MEMBER_OBSERVER_GROUP_CHANGE = "m_observer_group_change";  // 保持群成员列表的动态刷新
    String GROUP_MEMBER_CALLBACK_GROUP_ID = "m_callback_group_id";

    /**
     * 群聊组装
     */
    String GROUP_TITLE = "g_title";
    String GROUP_MULTI_SELECT = "g_multi_select";
    String GROUP_SHOW_GENERIC_BTN = "g_show_generic_btn";
    String GROUP_GENERIC_BTN_TEXT = "g_generic_btn_text";
    /**
     * Sits in the group-chat block but has no g_ prefix, unlike its neighbours.
     */
    String SELECT_WITH_ME = "select_with_me";


    /**
     * 外部控制 是否在栈顶之上关闭callback
     */
    String CALLBACK_ON_TOP = "callback_on_top";

    /**
     * 原选中项
     */
    String ORIGIN_SELECTED = "origin_selected_ext";

    /**
     * 标记当前调用通讯录来源 用于一些业务的统计
     */
    String CALLER_SOURCE = "caller_source";

    /**
     * Activity intent flags
     */
    String ACTIVITY_INTENT_FLAG = "activity_flags";

}
