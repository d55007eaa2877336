/*
 * Replacement span that turns its characters into blank space of a fixed width, for example to add
 * a gap between pieces of rich text.
 */
package com.alipay.mobile.socialcardwidget.richtext.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class PaddingSpan extends ReplacementSpan {

    private int padding;

    public PaddingSpan(int padding) {
        this.padding = padding;
    }

    public int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fm) {
        // The width is the same whatever text or paint is given, and the font metrics are left as
        // they are.
        return this.padding;
    }

    /**
     * Drawing nothing leaves the replaced characters as an empty gap.
     */
    public void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float x, int i3, int i4, int i5, Paint paint) {
    }
}
