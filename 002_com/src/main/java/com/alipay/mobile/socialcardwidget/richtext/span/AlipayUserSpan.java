/*
 * Topbar-styled span for a user mention that offers the click to the hosting RichTextView under a
 * fixed tag before it falls back to link routing.
 */
package com.alipay.mobile.socialcardwidget.richtext.span;

import android.view.View;

import com.alipay.mobile.socialcardwidget.businesscard.common.RichTextView;

public class AlipayUserSpan extends AlipayTopbarClickableSpan {
    public AlipayUserSpan(String link) {
        super(link);
    }

    @Override
    public void onClick(View widget) {
        boolean needInternalHandle = true;
        if ((widget instanceof RichTextView) && ((RichTextView) widget).onHtmlTagClick("tag_user", this.link)) {
            needInternalHandle = false;
        }
        if (needInternalHandle) {
            // The fallback is the base span's routing of the link through BaseCardRouter.jump.
            super.onClick(widget);
        }
    }
}
