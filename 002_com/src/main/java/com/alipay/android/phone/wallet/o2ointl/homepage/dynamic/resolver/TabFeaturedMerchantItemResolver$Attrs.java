/*
 * Names the JSON keys of the featured merchant data: the item list, the block index, and each
 * item's image URL, name, action URL and promotions.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

class TabFeaturedMerchantItemResolver$Attrs {
    public static final String _itemIndex = "_itemIndex";
    public static final String hrefUrl = "hrefUrl";
    public static final String itemList = "itemList";
    public static final String name = "name";
    public static final String actionUrl = "actionUrl";
    public static final String promotions = "promotions";

    private TabFeaturedMerchantItemResolver$Attrs() {
    }
}
