/*
 * Span for a URL found in text. On a click it first offers the URL, normalised by
 * URLUtils.wrapHttpHeader, to the hosting RichTextView. If the view does not consume it, the span
 * passes both the raw and the wrapped URL to the supplied listener. The empty base link is never
 * used.
 */
package com.alipay.mobile.socialcardwidget.richtext.span;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.common.clickspan.URLUtils;
import com.alipay.mobile.common.clickspan.WebClickableSpanListener;
import com.alipay.mobile.socialcardwidget.businesscard.common.RichTextView;

public class AlipayWebClickableSpan extends AlipayClickableSpan {

    private Context context;

    private String url;

    private WebClickableSpanListener listener;

    public AlipayWebClickableSpan(Context context, String url, WebClickableSpanListener webClickableSpanListener) {
        super("");
        this.context = context;
        this.url = url;
        this.listener = webClickableSpanListener;
    }

    @Override
    public void onClick(View widget) {
        boolean needInternalHandle = true;
        // The view sees only the wrapped form, while the listener below gets both forms.
        if ((widget instanceof RichTextView) && ((RichTextView) widget).onUrlTagClick(URLUtils.wrapHttpHeader(this.url))) {
            needInternalHandle = false;
        }
        // The fallback also needs a non-empty URL and a listener, otherwise the click does
        // nothing.
        if (needInternalHandle && !TextUtils.isEmpty(this.url) && this.listener != null) {
            this.listener.onClick(this.context, this.url, URLUtils.wrapHttpHeader(this.url));
        }
    }
}
