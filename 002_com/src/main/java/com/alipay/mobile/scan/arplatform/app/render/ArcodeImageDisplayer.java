/*
 * Receives the image loaded for an AR code and keeps its bitmap on the shared renderer in
 * arcodeBitmap; a null drawable is ignored, so the previous bitmap stays.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;

final class ArcodeImageDisplayer implements APDisplayer {
    final A3DArRender render;

    ArcodeImageDisplayer(A3DArRender a3DArRender) {
        this.render = a3DArRender;
    }

    @Override
    public final void display(View view, Drawable drawable, String source) {
        if (drawable != null) {
            // The cast works only for a BitmapDrawable; any other Drawable subtype throws
            // ClassCastException here.
            this.render.arcodeBitmap = ((BitmapDrawable) drawable).getBitmap();
        }
    }
}
