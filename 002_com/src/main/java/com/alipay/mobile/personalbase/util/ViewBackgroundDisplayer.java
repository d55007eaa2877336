/*
 * Image display callback that sets a loaded drawable as the background of the view given at
 * construction. It ignores the view passed to display and skips null drawables.
 */
package com.alipay.mobile.personalbase.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;

final class ViewBackgroundDisplayer implements APDisplayer {
    final View view;
    ViewBackgroundDisplayer(View v) {
        view = v;
    }
    @Override
    public final void display(View view, Drawable drawable, String uri) {
        if(drawable!=null) {
            this.view.setBackground(drawable);
        }
    }
}
