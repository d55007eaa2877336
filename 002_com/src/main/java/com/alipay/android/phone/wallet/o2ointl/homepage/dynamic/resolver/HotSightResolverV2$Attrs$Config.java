/*
 * Keys of the _config object naming layout ids (tab, page, cardImage, cardText, flowTag), plus the
 * key of each shop's tag array.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

public class HotSightResolverV2$Attrs$Config {
    public static final String tab = "tab";
    public static final String page = "page";
    public static final String cardImage = "cardImage";
    public static final String cardText = "cardText";
    public static final String flowTag = "flowTag";
    public static final String tags = "tags";
}
