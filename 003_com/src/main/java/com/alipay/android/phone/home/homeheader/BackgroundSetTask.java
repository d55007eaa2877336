/*
 * Applies a decoded drawable to one themed view on the UI thread. A BackgroudView draws it scaled
 * through its own code, and any other view gets it as a plain background. The notifier argument is
 * accepted but not stored.
 */
package com.alipay.android.phone.home.homeheader;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.view.View;

final class BackgroundSetTask implements Runnable {
    final Drawable drawable;
    final View view;

    BackgroundSetTask(AdvertisementNotifier advertisementNotifier, View view, Drawable drawable) {
        this.view = view;
        this.drawable = drawable;
    }

    @Override // java.lang.Runnable
    @TargetApi(16)
    public final void run() {
        if (this.view instanceof BackgroudView) {
            ((BackgroudView) this.view).setBackgroundImage(this.drawable);
        } else {
            // View.setBackground needs API 16, which the annotation on run declares.
            this.view.setBackground(this.drawable);
        }
    }
}
