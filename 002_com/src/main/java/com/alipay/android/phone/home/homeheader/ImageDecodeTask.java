/*
 * Runs off the main thread to decode one image path, keep the result in the notifier's
 * decodedCache, and hand it to every live image-taking target on the main thread.
 */
package com.alipay.android.phone.home.homeheader;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Iterator;

final class ImageDecodeTask implements Runnable {
	final AdvertisementNotifier notifier;
	final String path;

	ImageDecodeTask(AdvertisementNotifier notifier, String path) {
		this.notifier = notifier;
		this.path = path;
	}

	@Override
	public final void run() {
		LoggerFactory.getTraceLogger().debug(AdvertisementNotifier.TAG,
				new StringBuilder("decodeImage path:").append(path).toString());
		// A failed decode returns before caching. No target is touched, and a later call with the
		// same path tries again.
		if (!notifier.decodedCache.containsKey(path)) {
			BitmapDrawable decodedDrawable = AdvertisementNotifier
					.decodeImageDrawable(path);
			if (decodedDrawable == null) {
				LoggerFactory.getTraceLogger().debug(
						AdvertisementNotifier.TAG, "pfq 111");
				return;
			}
			notifier.decodedCache.put(path, decodedDrawable);
		}
		Drawable cachedDrawable = (Drawable) notifier.decodedCache.get(path);
		Iterator it = notifier.pendingTargets.iterator();
		while (it.hasNext()) {
			BackgroundTarget target = (BackgroundTarget) it.next();
			if (target.updateImage) {
				View targetView = target.getView();
				if (targetView != null) {
					// postAtFrontOfQueue puts the draw ahead of main-thread messages already
					// queued. The task holds the view strongly until it runs.
					new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new PostFrontDrawTask(
							this.notifier, cachedDrawable, targetView));
				}
			}
		}
	}
}
