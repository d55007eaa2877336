package com.alipay.mobile.common.clickspan;

import android.content.Context;
import android.view.View;

/**
 * A highlighted link; a click hands the link (with a scheme) and its text to the listener.
 */
public class WebClickableSpan extends BaseClickableSpan {

    protected final String text;
    protected final WebClickableSpanListener listener;

    public WebClickableSpan(Context context, String text, int color, WebClickableSpanListener listener) {
        super(context, color);
        this.text = text;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        super.onClick(widget);
        if (listener != null) {
            listener.onClick(context, URLUtils.wrapHttpHeader(text), text);
        }
    }
}
