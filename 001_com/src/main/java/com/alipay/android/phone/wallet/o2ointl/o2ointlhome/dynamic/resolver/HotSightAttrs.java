/*
 * The JSON field names that the resolver and its helpers read from each shop card and from the
 * top-level model.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

class HotSightAttrs {
    public static final String iconList = "iconList";
    public static final String imageUrl = "imageUrl";
    public static final String jumpUrl = "jumpUrl";
    public static final String shopList = "shopList";

    private HotSightAttrs() {
    }
}
