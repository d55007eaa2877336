/*
 * The keys of the "_config" object whose values name the layouts for tags, the image page and the
 * big and small info pages.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

public class HotSightAttrsConfig {
    public static final String cardImage = "cardImage";
    public static final String cardTextBig = "cardTextBig";
    public static final String cardTextSmall = "cardTextSmall";
    public static final String flowTag = "flowTag";
}
