/*
 * Runs on the main looper after ImageDecodeTask posts it. It sets one decoded drawable on one view
 * through setViewBackground, which uses the scaled image for BackgroudView and the plain
 * background otherwise.
 */
package com.alipay.android.phone.home.homeheader;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class PostFrontDrawTask implements Runnable {
	final AdvertisementNotifier notifier;
	final Drawable drawable;
	final View target;

	PostFrontDrawTask(AdvertisementNotifier notifier, Drawable drawable, View target) {
		this.notifier = notifier;
		this.drawable = drawable;
		this.target = target;
	}

	@Override
	public final void run() {
		LoggerFactory.getTraceLogger().debug(AdvertisementNotifier.TAG, "pfq postAtFrontOfQueue");
		// A null drawable leaves the view as it was.
		if (drawable != null) {
			LoggerFactory.getTraceLogger().debug(AdvertisementNotifier.TAG, "pfq 555");
			AdvertisementNotifier.setViewBackground(drawable, target);
		}
	}
}
