/*
 * Variant of the base span whose look depends on whether a link is present. Linked text is bold
 * and dims while pressed. Text with no link stays plain in one fixed colour, and the colour and
 * bold settings from the constructor are ignored.
 */
package com.alipay.mobile.socialcardwidget.richtext.span;

import android.text.TextPaint;
import android.text.TextUtils;

public class AlipayTopbarClickableSpan extends AlipayClickableSpan {
    public AlipayTopbarClickableSpan(String link) {
        super(link);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // With no link, the pressed state makes no visible difference.
        if (this.pressed && !TextUtils.isEmpty(this.link)) {
            ds.setColor(-1728053248);
        } else {
            ds.setColor(-16777216);
        }
        // Bold is set both ways so that a reused paint carries no bold over from earlier text.
        if (!TextUtils.isEmpty(this.link)) {
            ds.setFakeBoldText(true);
        } else {
            ds.setFakeBoldText(false);
        }
        ds.setUnderlineText(false);
    }
}
