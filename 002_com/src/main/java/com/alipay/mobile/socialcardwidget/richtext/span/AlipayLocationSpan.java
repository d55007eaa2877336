/*
 * Location span with no behaviour of its own; it uses AlipayTopbarClickableSpan's drawing and its
 * inherited link routing.
 */
package com.alipay.mobile.socialcardwidget.richtext.span;

public class AlipayLocationSpan extends AlipayTopbarClickableSpan {
    public AlipayLocationSpan(String link) {
        super(link);
    }
}
