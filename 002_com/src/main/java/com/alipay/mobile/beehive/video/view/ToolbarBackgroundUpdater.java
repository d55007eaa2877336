/*
 * Applies a toolbar background to the container view when run. A null drawable sets a fully
 * transparent colour instead, so passing null clears the background.
 */
package com.alipay.mobile.beehive.video.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

final class ToolbarBackgroundUpdater implements Runnable {
    final StdToolbarView view;
    final Drawable drawable;

    ToolbarBackgroundUpdater(StdToolbarView view, Drawable drawable) {
        this.view = view;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (drawable == null) {
            view.rlContainer.setBackgroundColor(Color.argb(0, 0, 0, 0));
        } else {
            view.rlContainer.setBackgroundDrawable(drawable);
        }
    }
}
