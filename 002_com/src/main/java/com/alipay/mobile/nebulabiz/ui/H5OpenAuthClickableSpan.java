/*
 * URL span drawn in the fixed colour #108EE9 with no underline and a transparent background; it
 * stays a URLSpan so H5LinkMovementMethod can pass its URL to the listener.
 */
package com.alipay.mobile.nebulabiz.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.URLSpan;

public class H5OpenAuthClickableSpan extends URLSpan {
    public H5OpenAuthClickableSpan(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#108EE9"));

        ds.setUnderlineText(false);

	    ds.bgColor = Color.TRANSPARENT;
    }
}
