/*
 * String keys read from the shop-location data object and from each taxi entry: coordinates and
 * address for the map entry, the navigation-card names and addresses, telephones, taxi provider,
 * jumpUrl and icon, plus the underscore-prefixed shop id and ShopInfo object that the holder also
 * reads.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.resolver.detail;

public class ShopDetailLocationResolver$Attrs {
    public static final String latitude = "latitude";
    public static final String localName = "localName";
    public static final String localAddress = "localAddress";
    public static final String chineseName = "chineseName";
    public static final String chineseAddress = "chineseAddress";
    public static final String longitude = "longitude";
    public static final String navigationUrl = "navigationUrl";
    public static final String address = "address";
    public static final String telephones = "telephones";
    public static final String _shopId = "_shopId";
    public static final String _shopInfo = "_shopInfo";
    public static final String provider = "provider";
    public static final String jumpUrl = "jumpUrl";
    public static final String icon = "icon";
    public static final String taxis = "taxis";
    public static final String naviCardInfo = "naviCardInfo";
}
