/*
 * Shared constants for the search screens: an intent extra key for menus, request source codes, a
 * default location string, a switch flag, a menu group id, and menu style and category label
 * identifiers.
 */
package com.alipay.android.phone.wallet.o2ointl.activity.search;

public class SearchConstants {

    // menu parameters
    public static final String EXTRA_MENUS = "menus";


    /**
     * Codes for why a search request is sent: first search, menu change, loading more or refresh.
     */
    public interface RequestSrc {
        int FIRST_SEARCH = 0;
        int SEARCH_FROM_MENU = 1;
        int SEARCH_FROM_LOAD_MORE = 2;
        int SEARCH_FROM_REFRESH = 3;
    }


    public static final String HAVE_SWITCH = "NO";

    public static final String DFT_LOCATION = "-360,-360";

    public static final String SWITCH_MENU_GROUP_ID = "mg_diccount";


    //表示需要展示的label标签
    public static final String MENU_STYLE_LABEL = "MULTI_SELECTED";

    //表示不展示的隐藏标签
    public static final String MENU_STYLE_HIDDEN = "HIDDEN";

    //搜索分类标签的id
    public static final String MENU_CATEGORY_LABEL = "gm_mg_label";


}
