/*
 * Callback for a tap on a clickable span, given the span's type, data, displayed text and extra
 * value.
 */
package com.alipay.mobile.group.util;

public interface SpanClickListener {
    void onSpanClick(String spanType, String spanData, String text, String spanExtra);
}
