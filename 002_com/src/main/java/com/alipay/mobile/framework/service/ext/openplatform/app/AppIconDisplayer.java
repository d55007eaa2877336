/*
 * Passes a loaded app icon on to an AppIconLoadCallback, but only when the image loader hands over
 * a BitmapDrawable. The view and source arguments are ignored.
 */
package com.alipay.mobile.framework.service.ext.openplatform.app;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.mobile.framework.service.ext.openplatform.AppIconLoadCallback;

final class AppIconDisplayer implements APDisplayer {
	final App app;
	final AppIconLoadCallback loadCallback;

	AppIconDisplayer(App app, AppIconLoadCallback appIconLoadCallback) {
		this.app = app;
		this.loadCallback = appIconLoadCallback;
	}

	public final void display(View view, Drawable drawable,
			String source) {
		BitmapDrawable bitmapDrawable = null;
		// instanceof is already false for null, so a null or non-bitmap drawable leaves the
		// callback uncalled.
		if ((drawable != null)
				&& ((drawable instanceof BitmapDrawable)))
			bitmapDrawable = (BitmapDrawable) drawable;
		if (bitmapDrawable != null)
			this.loadCallback.onLoad(bitmapDrawable);
	}
}
