/*
 * Clickable text span that lets the hosting screen react to a tap without subclassing. The
 * constructor passes the colour to BaseClickableSpan and stores an optional listener; onClick runs
 * the base click handling first and then notifies the listener. A null listener is allowed and
 * only skips the callback.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import android.content.Context;
import android.view.View;

import com.alipay.mobile.common.clickspan.BaseClickableSpan;

public class PublishedMsgClickanleSpan extends BaseClickableSpan {
    private PublishedMsgClickanleSpan.PublishedMsgSpanListener listener;

    public PublishedMsgClickanleSpan(Context context, PublishedMsgClickanleSpan.PublishedMsgSpanListener publishedMsgSpanListener, int color) {
        super(context, color);
        listener = publishedMsgSpanListener;
    }

    @Override
    public void onClick(View widget) {
        super.onClick(widget);
        if (listener != null) {
            listener.onSpanClick();
        }
    }

    /**
     * Callback with no arguments, so a listener must already know which span it was attached to.
     */
    public interface PublishedMsgSpanListener {
        void onSpanClick();
    }
}
