/*
 * Used when a thumbnail arrives after the first: ThumbnailLoadTask shows the bitmap on thumbnail2
 * with the appear animation, and this listener copies it into the main thumbnail once that
 * animation ends.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

final class ThumbnailAnimationListener implements AnimationListener {
    final Bitmap bitmap;
    final ThumbnailLoadTask task;

    ThumbnailAnimationListener(ThumbnailLoadTask thumbnailLoadTask, Bitmap bitmap) {
        this.task = thumbnailLoadTask;
        this.bitmap = bitmap;
    }

    public final void onAnimationEnd(Animation animation) {
        this.task.shareView.thumbnail.setImageBitmap(this.bitmap);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
