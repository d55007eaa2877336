package com.alipay.mobile.common.clickspan;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable stretch of text drawn in its own colour, without underline.
 */
public class BaseClickableSpan extends ClickableSpan {

    protected final Context context;
    protected final int color;

    public BaseClickableSpan(Context context, int color) {
        this.context = context;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
