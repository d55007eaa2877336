/*
 * Callback through which a loaded BitmapDrawable is handed back to the caller.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import android.graphics.drawable.BitmapDrawable;

public interface BitmapDrawableCallback{
	void onBitmapLoaded(BitmapDrawable bitmap);
}
