/*
 * Text span that applies a typeface style, and optionally a font family, to the paint for both
 * drawing and measuring, so measured widths match the drawn glyphs.
 */
package com.lorrezo.android.mist.flex.node.text;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.MetricAffectingSpan;

public class CustomStyleSpan extends MetricAffectingSpan {

    private final int style;
    private final String familyName;

    public CustomStyleSpan(int style, String familyName) {
        super();
        this.style = style;
        this.familyName = familyName;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // With no family name (null or empty), the style is applied to the paint's current
        // typeface. Otherwise a typeface is created from that family in the given style.
        if (TextUtils.isEmpty(familyName)) {
            ds.setTypeface(Typeface.create(ds.getTypeface(), style));
        } else {
            ds.setTypeface(Typeface.create(familyName, style));
        }
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        if (TextUtils.isEmpty(familyName)) {
            ds.setTypeface(Typeface.create(ds.getTypeface(), style));
        } else {
            ds.setTypeface(Typeface.create(familyName, style));
        }
    }
}
