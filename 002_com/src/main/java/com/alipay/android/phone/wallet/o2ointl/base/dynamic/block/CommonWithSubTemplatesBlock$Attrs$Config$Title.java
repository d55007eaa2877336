/*
 * Holds the key names read from the titleConfig object of a template config, such as hideTitle,
 * showLine, text size, text color and icon, when a block's title row is built.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.block;

public class CommonWithSubTemplatesBlock$Attrs$Config$Title {
    public static final String title = "title";
    public static final String hideTitle = "hideTitle";
    public static final String moreText = "moreText";
    public static final String showLine = "showLine";
    public static final String titleTextSize = "titleTextSize";
    public static final String titleTextColor = "titleTextColor";
    public static final String titleIconUrl = "titleIconUrl";
    public static final String titlePosition = "titlePosition";
}
