package com.alipay.android.phone.businesscommon.advertisement.location;

import android.graphics.drawable.BitmapDrawable;

/**
 * Told on the main thread when ImageLoader2 has a picture for the view it loads.
 */
public interface ImageLoadListener {

    void onImageLoaded(BitmapDrawable drawable);
}
