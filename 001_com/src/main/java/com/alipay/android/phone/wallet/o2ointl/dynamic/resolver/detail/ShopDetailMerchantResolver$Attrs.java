/*
 * Keys read from the merchant data object: description, tag array, services and business hours,
 * the last two only checked for presence.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.resolver.detail;

public class ShopDetailMerchantResolver$Attrs {
    // 商铺描述
    public static final String shopDesc = "shopDesc";
    // 标签
    public static final String shopTags = "shopTags";
    // 服务
    public static final String shopServices = "shopServices";
    // 营业时间
    public static final String businessHours = "businessHours";
}
