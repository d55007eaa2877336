/*
 * Holds the resolver config key whose value names the card layout.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

class FeaturedMerchantResolver$Attrs$Config {
    public static final String item = "item";

    private FeaturedMerchantResolver$Attrs$Config() {
    }
}
