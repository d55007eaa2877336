/*
 * Runnable that applies a drawable to a view through ImageLoader2's static setDrawable. Both are
 * fixed at construction, unlike ViewBindRunnable, which reads the loader's drawable when run.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import android.graphics.drawable.Drawable;
import android.view.View;

final class DrawableBindRunnable
    implements Runnable
{

    DrawableBindRunnable(ImageLoader2 loader2, View view, Drawable drawable)
    {
        helper = loader2;
        this.view = view;
        this.drawable = drawable;
    }

    public final void run()
    {
        ImageLoader2.setDrawable(view, drawable);
    }

    final Drawable drawable;
    final ImageLoader2 helper;
    final View view;
}
