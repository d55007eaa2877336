/*
 * Span for a phone number found in text. Its click passes the number to the supplied listener
 * rather than routing a link, so the empty base link is never used.
 */
package com.alipay.mobile.socialcardwidget.richtext.span;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.common.clickspan.ClickableSpanListener;

public class AlipayPhoneClickableSpan extends AlipayClickableSpan {

    private Context context;

    private String phone;

    private ClickableSpanListener listener;

    public AlipayPhoneClickableSpan(Context context, String phones, ClickableSpanListener clickableSpanListener) {
        // The base link is empty because onClick is overridden and never routes it.
        super("");
        this.context = context;
        this.phone = phones;
        this.listener = clickableSpanListener;
    }

    @Override
    public void onClick(View widget) {
        // An empty number or a null listener turns the click into a no-op.
        if (!TextUtils.isEmpty(this.phone) && this.listener != null) {
            this.listener.onClick(this.context, this.phone);
        }
    }
}
