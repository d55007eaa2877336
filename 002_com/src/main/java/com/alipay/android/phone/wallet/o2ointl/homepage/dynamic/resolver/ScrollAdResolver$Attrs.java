/*
 * Keys of the block's JSON data and of each item object, also reused as names of tracking extra
 * params.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

class ScrollAdResolver$Attrs {
    private ScrollAdResolver$Attrs() {}

    /**
     * cdp props
     */
    public static final String indexInPage = "indexInPage";
    public static final String name = "name";
    public static final String objectId = "objectId";
    public static final String cdpSpaceCode = "cdpSpaceCode";
    public static final String itemList = "itemList";
    public static final String actionUrl = "actionUrl";
    public static final String hrefUrl = "hrefUrl";
    public static final String picWidth = "picWidth";
    public static final String picHeight = "picHeight";
    public static final String imageUrl = "imageUrl";
}
