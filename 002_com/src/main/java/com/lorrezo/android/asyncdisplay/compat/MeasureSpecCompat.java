package com.lorrezo.android.asyncdisplay.compat;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

public class MeasureSpecCompat {
    public MeasureSpecCompat() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static int adjust(int measureSpec, int delta) {
        // Size comes from the spec's size plus delta, not below zero; the mode is read from the unadjusted spec.
        return View.MeasureSpec.makeMeasureSpec(Math.max(0, View.MeasureSpec.getSize(measureSpec) + delta),
                View.MeasureSpec.getMode(measureSpec));
    }
}
