/*
 * Delivers the chosen photos and bundle to the context's select listener, then records the send
 * and advances to the next step.
 */
package com.alipay.mobile.beehive.photo.data;

import android.os.Bundle;

import java.util.List;

final class PhotoSelectTask implements Runnable {
    PhotoSelectTask(PhotoContext photoContext, List list, Bundle bundle, Runnable runnable) {
        this.context = photoContext;
        this.photos = list;
        this.bundle = bundle;
        this.callback = runnable;
    }

    public final void run() {
        this.context.selectListener.onPhotoSelected(this.photos, this.bundle);
        // Set only after the listener returns, and before nextStep runs the callback.
        this.context.selectSent = true;
        this.context.nextStep(this.callback);
    }

    final Bundle bundle;
    final Runnable callback;
    final PhotoContext context;
    final List photos;
}
