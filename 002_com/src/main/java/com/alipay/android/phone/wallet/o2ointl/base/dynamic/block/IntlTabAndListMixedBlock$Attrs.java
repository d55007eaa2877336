package com.alipay.android.phone.wallet.o2ointl.base.dynamic.block;

/**
 *       "title":  header title
 *       "paging": "false=0 不分页  true=1 分页 "
 *       "tabs":   tab list
 *       "menuGroups":   menu group list
 *       "itemList":
 *       “moreText":  loadMore text
 *       “moreJumpUrl":   loadMore url
 *
 */

public class IntlTabAndListMixedBlock$Attrs {
    public static final String paging = "paging";
    public static final String tabs = "tabs";
    public static final String menuGroups = "menuGroups";
    public static final String itemList = "itemList";
    public static final String loadMoreText = "loadMoreText";
    public static final String loadMoreJumpUrl = "loadMoreJumpUrl";
}
