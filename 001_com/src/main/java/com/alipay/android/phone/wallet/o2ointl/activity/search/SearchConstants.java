/*
 * Holds shared constants for the search flow: an extra key for menus, menu group, category and
 * style values, request-source codes for loading results, a default location string and a message
 * id. It has no state or logic.
 */
package com.alipay.android.phone.wallet.o2ointl.activity.search;

public class SearchConstants {
    public static final String EXTRA_MENUS = "menus";
    // 左侧铺满的菜单组的 id
    public static final String SWITCH_MENU_GROUP_ID = "mg_diccount";
    // 标签
    public static final String MENU_CATEGORY_LABEL = "gm_mg_label";
    //左侧菜单组
    public static final String MENU_STYLE_LABEL = "MULTI_SELECTED";
    // 隐藏
    public static final String MENU_STYLE_HIDDEN = "HIDDEN";
    public static final String HAVE_SWITCH = "NO";

    /**
     * 点击搜索弹出的菜单组的请求类型
     */
    public interface REQUESTSRC {
        /**
         * 第一次来这个页面查询
         */
        public static final int FIRST_SEARCH = 0;

        /**
         * 点击顶部筛选的操作
         */
        public static final int SEARCH_FROM_MENU = 1;

        /**
         * 调用loadmore
         */
        public static final int SEARCH_FROM_LOAD_MORE = 2;

        /**
         * 记载全新的数据（pulldown）
         */
        public static final int SEARCH_FROM_REFRESH = 3;

    }

    /**
     * Kept as a single comma-separated string rather than as two numbers.
     */
    public static final String DFT_LOCATION = "-360,-360";

    public static final int MSG_DO_SEARCH = 1;
}
