/*
 * Holds the key names read from a block's business data for its title and load-more link.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.block;

/**
 * Common json keys
 */

public class CommonWithSubTemplatesBlock$Attrs {
    public static final String title = "title";
    public static final String moreText = "moreText";
    public static final String moreJumpUrl = "moreJumpUrl";
}
