/*
 * JSON keys of the business data: itemList pages, each with jumpUrl and shopList, whose shops
 * carry shopName and imageUrl; never instantiated.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

class HotSightResolverV2$Attrs {
    public static final String itemList = "itemList";
    public static final String jumpUrl = "jumpUrl";

    public static final String shopList = "shopList";
    public static final String shopName = "shopName";

    public static final String imageUrl = "imageUrl";

    private HotSightResolverV2$Attrs() {
    }
}
