/*
 * Span for a topic tag that gives the hosting RichTextView first chance at the click, passing its
 * tag and link. It falls back to the base link routing.
 */
package com.alipay.mobile.socialcardwidget.richtext.span;

import android.view.View;

import com.alipay.mobile.socialcardwidget.businesscard.common.RichTextView;

public class AlipayTopicSpan extends AlipayClickableSpan {

    private String tag;

    public AlipayTopicSpan(String tag, String link) {
        super(link);
        this.tag = tag;
    }

    @Override
    public void onClick(View widget) {
        boolean needInternalHandle = true;
        // A true result from onHtmlTagClick means the view consumed the click, so no routing
        // happens.
        if ((widget instanceof RichTextView) && ((RichTextView) widget).onHtmlTagClick(this.tag, this.link)) {
            needInternalHandle = false;
        }
        if (needInternalHandle) {
            super.onClick(widget);
        }
    }
}
