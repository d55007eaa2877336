package com.alipay.android.app.html;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * HTML text of the cashier's pages to styled text and back (Android's Html), with the text set in
 * the given size.
 */
public class Html {
    /**
     * The text in textSize pixels (none when not above 0); the size span goes first, so the
     * relative sizes of big and small tags still apply on top of it.
     */
    public static Spanned fromHtml(float textSize, String source) {
        Spanned text = android.text.Html.fromHtml(source);
        if (textSize <= 0) {
            return text;
        }
        SpannableStringBuilder sized = new SpannableStringBuilder(text);
        sized.setSpan(new AbsoluteSizeSpan(Math.round(textSize)), 0, sized.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE | Spannable.SPAN_PRIORITY);
        return sized;
    }

    public static String toHtml(Spanned text) {
        return android.text.Html.toHtml(text);
    }
}
