/*
 * Static helpers that find URLs, phone numbers, e-mail addresses and topics in a Spannable and
 * attach a matching clickable span to each match. The first three scan with SpanUtil's patterns.
 * Topics are found by position: each topic must end right before a marker character. Spans are
 * added in place, so the caller's Spannable is changed.
 */
package com.alipay.mobile.socialcardwidget.richtext.span;

import android.content.Context;
import android.text.Spannable;

import com.alipay.mobile.common.clickspan.ClickableSpanListener;
import com.alipay.mobile.common.clickspan.SpanUtil;
import com.alipay.mobile.common.clickspan.WebClickableSpanListener;

import java.util.Map;
import java.util.regex.Matcher;

public class CommonURISpanUtil {
    public static void highlightUrlSpan(Context context, Spannable spannable, WebClickableSpanListener callback) {
        // The matcher reads the Spannable directly. Each find() gets its own span, so overlapping
        // results from separate highlight calls stack on the same text.
        Matcher matcher = SpanUtil.URL_PATTERN.matcher(spannable);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // The span stores the trimmed text but still covers the untrimmed match range.
            String url = spannable.subSequence(start, end).toString().trim();
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not
            // included in the span.
            spannable.setSpan(new AlipayWebClickableSpan(context, url, callback), start, end, 33);
        }
    }

    public static void highlightPhoneSpan(Context context, Spannable spannable, ClickableSpanListener callback) {
        Matcher matcher = SpanUtil.PHONE_NUMBER_PATTERN.matcher(spannable);
        while (matcher.find()) {
            int matchStart = matcher.start();
            int matchEnd = matcher.end();
            String phone = spannable.subSequence(matchStart, matchEnd).toString().trim();
            spannable.setSpan(new AlipayPhoneClickableSpan(context, phone, callback), matchStart, matchEnd, 33);
        }
    }

    public static void highlightEmailSpan(Context context, Spannable spannable, ClickableSpanListener callback) {
        Matcher matcher = SpanUtil.MAIL_ADDRESS_PATTERN.matcher(spannable);
        while (matcher.find()) {
            int matchStart = matcher.start();
            int matchEnd = matcher.end();
            String mailto = spannable.subSequence(matchStart, matchEnd).toString().trim();
            spannable.setSpan(new AlipayEmailClickableSpan(context, mailto, callback), matchStart, matchEnd, 33);
        }
    }

    /**
     * A null Spannable, a null map or an empty map adds nothing.
     */
    public static void highlightTopicSpan(Spannable spannable, Map<String, String> topicMap) {
        if (spannable != null && topicMap != null && topicMap.size() > 0) {
            String text = spannable.toString();
            // U+2006, the six-per-em space, marks the end of each topic in the text.
            String as = "\u2006";
            int spanLen = as.length();
            int spanIdx = 0;
            String topic = null;
            while (true) {
                int foundIdx = text.indexOf(as, spanIdx);
                if (foundIdx >= 0) {
                    for (Map.Entry<String, String> entry : topicMap.entrySet()) {
                        topic = entry.getKey();
                        String topLink = entry.getValue();
                        // A topic counts only if it ends exactly at the marker. For example, in
                        // "#abc#" followed by the marker at index 5, the key "#abc#" (length 5)
                        // gives startIdx 0.
                        int startIdx = foundIdx - topic.length();
                        if (startIdx >= 0) {
                            // indexOf from startIdx returns the first occurrence at or after it;
                            // equality confirms the topic sits exactly before the marker, as in
                            // the example where it is found at 0 and spans [0,5).
                            int topIdx = text.indexOf(topic, startIdx);
                            if (topIdx == startIdx) {
                                spannable.setSpan(new AlipayTopicSpan(topic, topLink), topIdx, topIdx + topic.length(), 33);
                                // The first matching entry wins, so with overlapping keys the
                                // result depends on the map's iteration order.
                                break;
                            }
                        } else {
                            // Keys longer than the text before the marker cannot fit, so they are
                            // skipped.
                            continue;
                        }
                    }
                    // The next search starts past this marker, so each marker is handled once and
                    // the loop ends when none remain.
                    spanIdx = foundIdx + spanLen;
                } else {
                    return;
                }
            }
        }
    }
}
