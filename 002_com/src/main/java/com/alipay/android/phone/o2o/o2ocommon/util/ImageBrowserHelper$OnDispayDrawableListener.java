package com.alipay.android.phone.o2o.o2ocommon.util;

import android.graphics.drawable.Drawable;

/**
 * Receives the drawable that a no-view load handed to its displayer.
 */
public interface ImageBrowserHelper$OnDispayDrawableListener {
    void displayDrawable(Drawable drawable);
}
