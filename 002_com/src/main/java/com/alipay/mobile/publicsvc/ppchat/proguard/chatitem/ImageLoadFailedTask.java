/*
 * Runs on the main thread after a failed load and shows the failure picture only for entries
 * without local content.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;

final class ImageLoadFailedTask implements Runnable {
	ImageLoadFailedTask(ImageDownloadCallback imageDownloadCallback) {
		imgCallback = imageDownloadCallback;
	}
	
	final ImageDownloadCallback imgCallback;
	@Override
	public final void run() {
		// A non-empty content path leaves the row exactly as it was, with its spinner and click
		// handler untouched.
		if (TextUtils.isEmpty(imgCallback.entry.content)) {
			imgCallback.holder.background.setOnClickListener(null);
			imgCallback.holder.progressBar.setVisibility(View.GONE);
			imgCallback.holder.image.setImageResource(DrawableIds.image_load_failed);
		}
	}
}
