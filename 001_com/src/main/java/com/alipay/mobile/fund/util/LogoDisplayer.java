/*
 * Displayer that ImageLoadWrapper.loadImage attaches to each request, holding the view the image
 * was requested for.
 */
package com.alipay.mobile.fund.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;

final class LogoDisplayer implements APDisplayer {
    final View view;

    LogoDisplayer(View view) {
        this.view = view;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void display(View v, Drawable drawable, String param) {
        // The v argument is ignored; the drawable always goes to the view stored at construction.
        ImageLoadWrapper.setViewDrawable(this.view, drawable);
    }
}
