/*
 * Sets a loaded drawable directly on a weakly held ImageView, without posting, and only if the
 * view's path tag still matches the loaded path or is absent.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;

import java.lang.ref.WeakReference;

class ADNodeImageHelper$ViewDisplayer implements APDisplayer {
    private WeakReference viewRef;

    ADNodeImageHelper$ViewDisplayer(ImageView iv) {
        this.viewRef = new WeakReference(iv);
    }

    public void display(View view, Drawable resource, String sourcePath) {
        ImageView imageView = this.viewRef == null ? null : (ImageView) this.viewRef.get();
        // A mismatching tag means the view was re-bound, so the older result is discarded.
        if (imageView != null && ADNodeImageHelper.verifyTag((View) imageView, sourcePath)) {
            imageView.setImageDrawable(resource);
        }
    }
}
