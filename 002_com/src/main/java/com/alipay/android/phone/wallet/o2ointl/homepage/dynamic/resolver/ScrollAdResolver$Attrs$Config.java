/*
 * Keys read from the resolver config; item names the item template passed to refresh.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

/**
 * config
 */
class ScrollAdResolver$Attrs$Config {
    private ScrollAdResolver$Attrs$Config() {}

    public static final String item = "item";
}
