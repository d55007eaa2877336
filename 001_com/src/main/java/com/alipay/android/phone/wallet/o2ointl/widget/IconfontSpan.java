package com.alipay.android.phone.wallet.o2ointl.widget;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A span that layouts according to {@link Iconfonts}.
 */
public class IconfontSpan extends TypefaceSpan {

    private final Typeface mIconfont;

    /**
     * Creates a span which can lay out the specified text according to the given iconfont
     * {@link Typeface}.
     *
     * @param iconfont the iconfont {@link Typeface}
     */
    public IconfontSpan(Typeface iconfont) {
        // The family name is not used for drawing. Both update methods are overridden without
        // calling super and install mIconfont.
        super("sans-serif");
        mIconfont = iconfont;
    }

    private static void applyIconfont(Paint paint, Typeface iconfont) {
        // A null iconfont leaves the paint as it was.
        if (iconfont == null) {
            return;
        }
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old != null) {
            oldStyle = old.getStyle();
        } else {
            oldStyle = 0;
        }

        // Style bits the previous typeface had but the iconfont lacks are synthesized. For
        // example, bold italic over a plain iconfont gets both fake bold and a -0.25 skew.
        int fake = oldStyle & ~iconfont.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(iconfont);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        applyIconfont(paint, mIconfont);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        applyIconfont(paint, mIconfont);
    }

}
