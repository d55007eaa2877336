/*
 * Callback that receives a view, its normal and selected drawables, the selection state and the
 * loaded url.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface ImageBrowserHelper$OnDispayDrawableListListener {
    void displayDrawable(View normalView, Drawable normalDrawable, Drawable selectedDrawable, boolean selected, String url);
}
