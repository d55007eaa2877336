/*
 * Stand-in for the pay engine's HTML text converter: Android's own (android.text.Html); the
 * engine's sizing of text by the given text size is not rebuilt, so the size is not applied.
 */
package com.alipay.android.app.html;

import android.text.Spanned;

public class Html {
    public static Spanned fromHtml(float textSize, String source) {
        return android.text.Html.fromHtml(source);
    }

    public static String toHtml(Spanned text) {
        return android.text.Html.toHtml(text);
    }
}
