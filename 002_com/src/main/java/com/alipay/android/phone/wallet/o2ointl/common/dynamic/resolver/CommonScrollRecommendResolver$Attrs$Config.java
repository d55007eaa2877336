/*
 * Resolver config key whose value names the item layout to inflate.
 */
package com.alipay.android.phone.wallet.o2ointl.common.dynamic.resolver;

public class CommonScrollRecommendResolver$Attrs$Config {
            public static final String item = "item";
        }
