/*
 * Receives each detected frame's mapped result code, its bitmap and the detail text.
 */
package com.alipay.android.phone.falcon.algorithms;

import android.graphics.Bitmap;

public interface BitmapDetectCallback {
    void onResult(int resultCode, Bitmap bitmap, String detailResults);
}
