/*
 * Holds the JSON keys that the recommend holder reads from its business data. The trailing
 * comments give each value's type: shopGoods is an array of goods objects, and each goods object
 * carries goodsId, imageUrl and name.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.resolver.detail;

public class ShopDetailRecommendResolver$Attrs {
    public static final String goodsId = "goodsId"; // string
    public static final String imageUrl = "imageUrl"; // string
    public static final String name = "name"; // string
    public static final String shopGoods = "shopGoods"; // goods[]
    public static final String showCount = "showCount"; // int

    public ShopDetailRecommendResolver$Attrs() {
    }
}
