/*
 * Builds a SpannableString with two text appearance styles: characters before spanStartX get
 * dayStyle and the rest get timeStyle.
 */
package com.alipay.android.phone.o2o.comment.personal.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

public class FormatterUtils {
    /**
     * spanStartX must lie between 0 and content.length(). For "Mon 10:00" with spanStartX 4, "Mon
     * " is styled by dayStyle and "10:00" by timeStyle.
     */
    public static SpannableString formatStrStyle(Context context, String content, int spanStartX, int dayStyle, int timeStyle) {
        SpannableString result = new SpannableString(content);
        result.setSpan(new TextAppearanceSpan(context, dayStyle), 0, spanStartX, 33);
        result.setSpan(new TextAppearanceSpan(context, timeStyle), spanStartX, content.length(), 33);
        return result;
    }
}
