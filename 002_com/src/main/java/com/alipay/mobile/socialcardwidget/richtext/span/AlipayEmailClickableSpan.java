/*
 * Span for an e-mail address found in text. Its click passes the address to the supplied listener
 * rather than routing a link, so the empty base link is never used.
 */
package com.alipay.mobile.socialcardwidget.richtext.span;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.common.clickspan.ClickableSpanListener;

public class AlipayEmailClickableSpan extends AlipayClickableSpan {

    private String email;

    private Context context;

    private ClickableSpanListener listener;

    public AlipayEmailClickableSpan(Context context, String email, ClickableSpanListener clickableSpanListener) {
        // The base link is empty because onClick is overridden and never routes it.
        super("");
        this.context = context;
        this.email = email;
        this.listener = clickableSpanListener;
    }

    @Override
    public void onClick(View widget) {
        // An empty address or a null listener turns the click into a no-op.
        if (!TextUtils.isEmpty(this.email) && this.listener != null) {
            this.listener.onClick(this.context, this.email);
        }
    }
}
