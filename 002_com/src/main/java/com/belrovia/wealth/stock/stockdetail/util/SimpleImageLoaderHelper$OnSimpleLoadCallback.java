package com.belrovia.wealth.stock.stockdetail.util;

import android.graphics.Bitmap;

/**
 * Receives the outcome of loadImage. It is not called when the url is empty.
 */
public interface SimpleImageLoaderHelper$OnSimpleLoadCallback {
        void onLoadSuccess(Bitmap bitmap);

        void onLoadFailed();
    }
