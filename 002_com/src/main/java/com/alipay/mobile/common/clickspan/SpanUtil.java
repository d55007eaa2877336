package com.alipay.mobile.common.clickspan;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.util.Patterns;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds links, phone numbers and mail addresses in text and makes them clickable spans.
 */
public class SpanUtil {

    public static final Pattern URL_PATTERN = Patterns.WEB_URL;
    public static final Pattern PHONE_NUMBER_PATTERN = Pattern.compile("(\\+?\\d{2,4}[- ]?)?\\d{3,4}[- ]?\\d{3,4}[- ]?\\d{3,4}");
    public static final Pattern MAIL_ADDRESS_PATTERN = Patterns.EMAIL_ADDRESS;

    public static void highlightUrlSpan(Context context, Spannable spannable, int clickedColor, int textColor,
                                        WebClickableSpanListener listener) {
        Matcher matcher = URL_PATTERN.matcher(spannable);
        while (matcher.find()) {
            String url = spannable.subSequence(matcher.start(), matcher.end()).toString().trim();
            spannable.setSpan(new WebClickableSpan(context, url, textColor, listener), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static void highlightPhoneSpan(Context context, Spannable spannable, int clickedColor, int textColor,
                                          ClickableSpanListener listener) {
        highlight(context, spannable, PHONE_NUMBER_PATTERN, textColor, listener);
    }

    public static void highlightEmailSpan(Context context, Spannable spannable, int clickedColor, int textColor,
                                          ClickableSpanListener listener) {
        highlight(context, spannable, MAIL_ADDRESS_PATTERN, textColor, listener);
    }

    private static void highlight(Context context, Spannable spannable, Pattern pattern, int textColor,
                                  ClickableSpanListener listener) {
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            String text = spannable.subSequence(matcher.start(), matcher.end()).toString().trim();
            spannable.setSpan(new TextSpan(context, text, textColor, listener), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    static final class TextSpan extends BaseClickableSpan {

        final String text;
        final ClickableSpanListener listener;

        TextSpan(Context context, String text, int color, ClickableSpanListener listener) {
            super(context, color);
            this.text = text;
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onClick(context, text);
            }
        }
    }
}
