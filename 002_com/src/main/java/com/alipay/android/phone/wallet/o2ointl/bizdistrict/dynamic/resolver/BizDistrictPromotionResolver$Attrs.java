/*
 * Lists the keys read from promotion bind data. itemList appears at two levels, once for rows and
 * once for the promotions inside each row, and the other keys describe one promotion.
 */
package com.alipay.android.phone.wallet.o2ointl.bizdistrict.dynamic.resolver;

class BizDistrictPromotionResolver$Attrs {
    public final static String itemList = "itemList";

    public final static String promotionId = "promotionId";
    public final static String promotionName = "promotionName";
    public final static String imageUrl = "imageUrl";
    public final static String jumpUrl = "jumpUrl";
    public final static String collected = "collected";
    public final static String actionUrl = "actionUrl";
    public final static String actionText = "actionText";
    public final static String areaCode = "areaCode";

    private BizDistrictPromotionResolver$Attrs() {}
}
