/*
 * Displayer handed to the image service; it puts the loaded drawable on the view captured at
 * construction.
 */
package com.alipay.mobile.fund.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;

final class ViewImageDisplayer implements APDisplayer {
    final View view;

    ViewImageDisplayer(View view) {
        this.view = view;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void display(View view, Drawable drawable, String path) {
        // The view and path passed in are not used. The captured view is updated through
        // ImageLoadWrapper.setViewDrawable.
        ImageLoadWrapper.setViewDrawable(this.view, drawable);
    }
}
