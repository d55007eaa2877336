/*
 * Clickable text span that forwards clicks to a FieldClickListener and can draw without an
 * underline.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class LinkSpan extends ClickableSpan {
    /**
     * False by default. When set, updateDrawState clears the underline after the default link
     * styling is applied.
     */
    protected boolean underlineDisabled = false;
    private final FieldClickListener store;

    public LinkSpan(FieldClickListener store2) {
        this.store = store2;
        this.underlineDisabled = false;
    }

    public final void onClick(View widget) {
        if (this.store != null) {
            this.store.onClick(widget);
        }
    }

    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        if (this.underlineDisabled) {
            ds.setUnderlineText(false);
        }
    }
}
