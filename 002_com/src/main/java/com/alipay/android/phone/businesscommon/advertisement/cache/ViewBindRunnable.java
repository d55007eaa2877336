/*
 * Runnable that applies the loader's drawable field to the captured view, reading that field when
 * run rather than at construction.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import android.view.View;

final class ViewBindRunnable
    implements Runnable
{

    ViewBindRunnable(ImageLoader2 imageloader2, View view)
    {
        helper = imageloader2;
        this.view = view;
    }

    public final void run()
    {
        helper.applyDrawable(view, helper.drawable);
    }

    final View view;
    final ImageLoader2 helper;
}
