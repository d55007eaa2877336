/*
 * Adapts an image loader's display callback to an AppIconLoadCallback by forwarding the loaded
 * icon. The view and the key are ignored.
 */
package com.alipay.mobile.framework.service.ext.openplatform.app;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.mobile.framework.service.ext.openplatform.AppIconLoadCallback;

final class AppIconDisplayer implements APDisplayer {
    final App app;

    final AppIconLoadCallback iconLoadCallback;

    AppIconDisplayer(final App app, final AppIconLoadCallback iconLoadCallback) {
        this.app = app;
        this.iconLoadCallback = iconLoadCallback;
    }

    public final void display(final View v, final Drawable icon, final String key) {
        // A null icon or one that is not a BitmapDrawable is dropped without notice, so onLoad may
        // never be called.
        if (icon != null && (icon instanceof BitmapDrawable))
            this.iconLoadCallback.onLoad(icon);
    }
}
