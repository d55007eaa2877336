/*
 * Runnable that tints a GridCustomView's drawable gray with MULTIPLY, darkening each color
 * channel; a view with no drawable is skipped.
 */
package com.alipay.mobile.beehive.photo.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

final class SetGrayFilterTask implements Runnable {
    final GridCustomView view;

    private SetGrayFilterTask(GridCustomView gridCustomView) {
        this.view = gridCustomView;
    }

    SetGrayFilterTask(GridCustomView gridCustomView, byte b) {
        this(gridCustomView);
    }

    @Override
    public final void run() {
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            // drawable加上灰色mask
            drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        }
    }
}
