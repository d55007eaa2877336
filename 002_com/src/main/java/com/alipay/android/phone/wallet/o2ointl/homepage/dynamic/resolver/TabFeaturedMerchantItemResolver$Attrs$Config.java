/*
 * Holds the config key under which the resolver config names the item view template.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

class TabFeaturedMerchantItemResolver$Attrs$Config {
    public static final String item = "item";

    private TabFeaturedMerchantItemResolver$Attrs$Config() {
    }
}
