/*
 * Builds styled and clickable rich text by appending segments to a SpannableStringBuilder, then
 * binds the result to a text view. Each append method adds the text to the end of the builder and
 * covers exactly that new range with a StyleSpan and either a colour span or a
 * PublishedMsgClickanleSpan. Each returns false and leaves the builder untouched when the text is
 * null or empty. bindSpanText must be used for clickable segments to receive taps, because it
 * installs LinkMovementClickMethod.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.alipay.mobile.common.clickspan.LinkMovementClickMethod;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.socialtimelinesdk.R;

public class PublishedSpanUtil {

    public static final boolean appendPlainColorSpan(SpannableStringBuilder sb, String text, int color) {
        if (TextUtils.isEmpty(text)) {
            return false;
        } else {
            sb.append(text);
            // After the append, the new segment spans from the old length up to the new length;
            // for example, "ab" plus "cde" gives start 2 and end 5.
            int end = sb.length();
            int start = sb.length() - text.length();
            // EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the next segment, from
            // inheriting this segment's style.
            sb.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return true;
        }
    }

    /**
     * Same range logic as appendPlainColorSpan, but the segment is made bold.
     */
    public static final boolean appendBoldColorSpan(SpannableStringBuilder sb, String text, int color) {
        if (TextUtils.isEmpty(text)) {
            return false;
        } else {
            sb.append(text);
            int end = sb.length();
            int start = sb.length() - text.length();
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            sb.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            sb.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return true;
        }
    }

    /**
     * No ForegroundColorSpan is added here; the colour is handed to the clickable span's
     * constructor instead.
     */
    public static final boolean appendClickableSpan(Context context, SpannableStringBuilder sb, String text, int color, PublishedMsgClickanleSpan.PublishedMsgSpanListener listener) {
        if (TextUtils.isEmpty(text)) {
            return false;
        } else {
            sb.append(text);
            int end = sb.length();
            int start = sb.length() - text.length();
            sb.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            PublishedMsgClickanleSpan clickSpan = new PublishedMsgClickanleSpan(context, listener, color);
            sb.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return true;
        }
    }

    /**
     * Bold variant of appendClickableSpan; the range and colour handling are identical.
     */
    public static final boolean appendClickableBoldSpan(Context context, SpannableStringBuilder sb, String text, int color, PublishedMsgClickanleSpan.PublishedMsgSpanListener listener) {
        if (TextUtils.isEmpty(text)) {
            return false;
        } else {
            sb.append(text);
            int end = sb.length();
            int start = sb.length() - text.length();
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            sb.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            PublishedMsgClickanleSpan clickSpan = new PublishedMsgClickanleSpan(context, listener, color);
            sb.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return true;
        }
    }

    public static final void bindSpanText(APTextView apTextView, SpannableStringBuilder sb, int highlightColor) {
        // Without this movement method, clicks on PublishedMsgClickanleSpan segments are not
        // routed to their onClick.
        apTextView.setMovementMethod(LinkMovementClickMethod.getInstance());
        // Turning off focus and long-click leaves the view responding only to span taps.
        apTextView.setFocusable(false);
        apTextView.setLongClickable(false);
        apTextView.setHighlightColor(highlightColor);
        apTextView.setBackgroundResource(R.drawable.span_str_bg);
        // SPANNABLE buffer type keeps the spans attached to the text once it is set.
        apTextView.setText(sb, TextView.BufferType.SPANNABLE);
    }
}
