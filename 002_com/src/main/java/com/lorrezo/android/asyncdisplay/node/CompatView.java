/*
 * Declares underscore-prefixed drawing, measuring and drawable-check hooks for implementing views,
 * plus a constant class field set at interface initialization.
 */
package com.lorrezo.android.asyncdisplay.node;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.alipay.android.hackbyte.ClassVerifier;

public interface CompatView {

    Class sInjector = begin$sInjector();

    /**
     * Boolean.TRUE unboxes to true, so this always returns String.class.
     */
    static Class begin$sInjector() {
        Class c;
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    void _onDraw(Canvas canvas);

    void _onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    boolean _verifyDrawable(Drawable who);

}
