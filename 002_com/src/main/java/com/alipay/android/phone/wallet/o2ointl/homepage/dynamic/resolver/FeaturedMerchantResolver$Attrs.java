/*
 * Holds string constants for the JSON keys that the featured merchant holder reads from the
 * block's biz data and from each item and promotion. The holder writes these keys as literal
 * strings. So a key that changes here must also change at each place in the holder that reads it.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

class FeaturedMerchantResolver$Attrs {
    public static final String desc = "desc";
    public static final String title = "title";
    public static final String titleSize = "titleSize";
    public static final String titleColor = "titleColor";
    public static final String cdpSpaceCode = "cdpSpaceCode";
    public static final String itemList = "itemList";
    public static final String showCollectedView = "showCollectedView";
    public static final String objectId = "objectId";
    public static final String hrefUrl = "hrefUrl";
    public static final String actionUrl = "actionUrl";
    public static final String nameLines = "nameLines";
    public static final String name = "name";
    public static final String averagePrice = "averagePrice";
    public static final String saleDesc = "saleDesc";
    public static final String distance = "distance";
    public static final String promotions = "promotions";
    public static final String promotionName = "promotionName";
    public static final String collectedCount = "collectedCount";
    public static final String collected = "collected";
    public static final String imageUrl = "imageUrl";
    public static final String indexInPage = "indexInPage";

    private FeaturedMerchantResolver$Attrs() {
    }
}
