/*
 * Background job that decodes an image path once, caches it in the notifier, and posts it to each
 * target that fades on scroll.
 */
package com.alipay.android.phone.home.homeheader;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.googlecode.androidannotations.api.UiThreadExecutor;

final class ImageLoadTask implements Runnable {
    final String imagePath;
    final AdvertisementNotifier notifier;

    ImageLoadTask(AdvertisementNotifier advertisementNotifier, String str) {
        this.notifier = advertisementNotifier;
        this.imagePath = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Decodes only on a cache miss. A failed decode is not cached, so a later call tries
        // again.
        if (!this.notifier.drawableCache.containsKey(this.imagePath)) {
            BitmapDrawable loadDrawable = AdvertisementNotifier.loadDrawable(this.imagePath);
            if (loadDrawable == null) {
                return;
            }
            this.notifier.drawableCache.put(this.imagePath, loadDrawable);
        }
        Drawable drawable = this.notifier.drawableCache.get(this.imagePath);
        // Targets without fadeOnScroll are skipped and keep only their colour. Each set that is
        // posted runs on the UI thread after a 20 ms delay.
        for (ThemedViewEntry themedViewEntry : this.notifier.targets) {
            if (themedViewEntry.fadeOnScroll) {
                UiThreadExecutor.runTask("decode-image", new BackgroundSetTask(this.notifier, themedViewEntry.view, drawable), 20L);
            }
        }
    }
}
