/*
 * Holds the resolver-config key that names the layout inflated for each recommended item.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.resolver.detail;

public class ShopDetailRecommendResolver$Attrs$Config {
    public static final String item = "item"; // string

    public ShopDetailRecommendResolver$Attrs$Config() {
    }
}
