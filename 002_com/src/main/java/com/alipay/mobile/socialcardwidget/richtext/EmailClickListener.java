/*
 * Implements ClickableSpanListener by handing the clicked address string and the click's Context
 * straight to TextProcessUtil.goEmail, with no checks of its own; the e-mail span only calls it
 * for a non-empty address.
 */
package com.alipay.mobile.socialcardwidget.richtext;

import android.content.Context;

import com.alipay.mobile.common.clickspan.ClickableSpanListener;
import com.alipay.mobile.socialcardwidget.businesscard.utils.TextProcessUtil;

/* Opens the mail client for a clicked e-mail address. */
final class EmailClickListener implements ClickableSpanListener {
    final RichTextManager richTextManager;

    EmailClickListener(RichTextManager richTextManager) {
        this.richTextManager = richTextManager;
    }

    public final void onClick(Context context, String str) {
        TextProcessUtil.goEmail(str, context);
    }
}
