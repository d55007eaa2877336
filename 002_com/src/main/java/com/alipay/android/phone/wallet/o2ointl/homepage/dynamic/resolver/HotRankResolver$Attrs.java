/*
 * Holds constants for the JSON keys that the hot rank holder reads from biz data and from each
 * entry.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

class HotRankResolver$Attrs {
    public static final String desc = "desc";
    public static final String itemList = "itemList";
    public static final String actionUrl = "actionUrl";
    public static final String name = "name";
    public static final String imageUrl = "imageUrl";

    private HotRankResolver$Attrs() {
    }
}
