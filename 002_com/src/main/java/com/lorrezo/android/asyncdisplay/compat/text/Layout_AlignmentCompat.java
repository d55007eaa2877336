/*
 * Exposes the ALIGN_LEFT and ALIGN_RIGHT Alignment constants, each read once by field name through
 * ReflectionUtil in the static initializer.
 */
package com.lorrezo.android.asyncdisplay.compat.text;

import android.text.Layout.Alignment;

import com.alipay.android.hackbyte.ClassVerifier;
import com.lorrezo.android.asyncdisplay.compat.ReflectionUtil;

public class Layout_AlignmentCompat {
    public static final Alignment ALIGN_LEFT;
    public static final Alignment ALIGN_RIGHT;
    static {
        Object oo = null;
        oo = ReflectionUtil.getField(Alignment.class, "ALIGN_LEFT", null);
        // A null field read leaves the constant null, so callers must check for null before use.
        ALIGN_LEFT = oo == null ? null : (Alignment)oo;

        oo = ReflectionUtil.getField(Alignment.class, "ALIGN_RIGHT", null);
        ALIGN_RIGHT = oo == null ? null : (Alignment)oo;
    };

    public Layout_AlignmentCompat() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
