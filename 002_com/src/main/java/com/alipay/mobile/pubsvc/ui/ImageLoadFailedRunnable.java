package com.alipay.mobile.pubsvc.ui;

import android.view.View;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;

final class ImageLoadFailedRunnable implements Runnable {
    final ImageDownloadCallback callback;

    ImageLoadFailedRunnable(ImageDownloadCallback imageDownloadCallback) {
        this.callback = imageDownloadCallback;
    }

    public final void run() {
        // Shows the failure image and hides the layout, which then takes no
        // space.
        this.callback.imageView.setImageResource(DrawableIds.image_load_failed);
        this.callback.layout.setVisibility(View.GONE);
    }
}
