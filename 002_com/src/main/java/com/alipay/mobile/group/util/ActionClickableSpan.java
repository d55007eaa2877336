/*
 * A clickable text span that draws its text in bold and, when tapped, runs the base span's click
 * handling and then passes its stored text, url, label and extra strings to a listener.
 */
package com.alipay.mobile.group.util;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;

import com.alipay.mobile.common.clickspan.BaseClickableSpan;

public final class ActionClickableSpan extends BaseClickableSpan {
    private final String text;
    private final String url;
    private final String label;
    private final String extra;
    private final SpanClickListener listener;

    public ActionClickableSpan(Context context, String spanText, String spanUrl, String spanLabel, String spanExtra, SpanClickListener listener) {
        super(context, 0xff1c1c1c);
        this.text = spanText;
        this.url = spanUrl;
        this.label = spanLabel;
        this.listener = listener;
        this.extra = spanExtra;
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
        // With a null listener a tap does only the base click handling.
        if (this.listener != null)
            this.listener.onSpanClick(text, url, label, extra);
    }
    
    @Override
    public final void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        // Set after the base call so bold is added on top of whatever the base span applies.
        paint.setFakeBoldText(true);
    }
}
