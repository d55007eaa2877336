package com.alipay.mobile.h5container.api;

import android.graphics.Bitmap;

/**
 * Gets a loaded image; the bitmap is null when loading failed.
 */
public interface H5ImageListener {

    void onImage(Bitmap bitmap);
}
