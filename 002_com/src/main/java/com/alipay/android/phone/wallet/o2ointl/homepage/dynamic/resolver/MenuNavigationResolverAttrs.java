/*
 * Key names read from the card's biz data: grid rows and columns, name style and colour, image
 * size, outer background image URL, and the item list, whose entries carry a name and a jumpUrl.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

class MenuNavigationResolverAttrs {
    public static final String pageRow = "pageRow";
    public static final String pageColumn = "pageColumn";
    public static final String nameStyle = "nameStyle";           // "nameStyle": "bold",
    public static final String nameColor = "nameColor";
    public static final String imageSize = "imageSize";
    public static final String bkgImageUrl = "bkgImageUrl";       // 外层背景图
    public static final String itemList = "itemList";
    public static final String name = "name";
    public static final String jumpUrl = "jumpUrl";                 // applink

    private MenuNavigationResolverAttrs() {
    }
}
