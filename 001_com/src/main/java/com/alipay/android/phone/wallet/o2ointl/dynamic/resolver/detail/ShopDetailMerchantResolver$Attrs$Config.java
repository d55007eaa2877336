/*
 * Key in the template config naming the layout used for each tag.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.resolver.detail;

// 标签
public class ShopDetailMerchantResolver$Attrs$Config {
    public static final String tagLayout = "tagLayout";
}
