/*
 * Appends text to a SpannableStringBuilder with an ActionClickableSpan over exactly the appended
 * range, so a tap on it reaches the given SpanClickListener.
 */
package com.alipay.mobile.group.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.alipay.mobile.group.util.ActionClickableSpan;

public final class SpanHelper {
    public static boolean appendClickableSpan(Context context, SpannableStringBuilder spannableStringBuilder, String spanType, String spanData, String text, String spanExtra, SpanClickListener spanClickListener) {
        // Null or empty text appends nothing and returns false.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // After the append, the span starts at the length minus the text length: builder "ab" plus
        // text "cd" spans 2 to 4.
        spannableStringBuilder.append(text);
        // Text later inserted at either edge is not part of the span.
        spannableStringBuilder.setSpan(new ActionClickableSpan(context, spanType, spanData, text, spanExtra, spanClickListener), spannableStringBuilder.length() - text.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }
}
