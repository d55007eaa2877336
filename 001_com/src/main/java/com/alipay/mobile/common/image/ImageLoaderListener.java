package com.alipay.mobile.common.image;

import android.graphics.Bitmap;

/**
 * Told how loading one image url goes: started, progress, the bitmap, a failure or a cancel.
 */
public interface ImageLoaderListener {

    void onPreLoad(String url);

    void onProgressUpdate(String url, double progress);

    void onPostLoad(String url, Bitmap bitmap);

    void onFailed(String url, int errorCode, String errorMessage);

    void onCancelled(String url);
}
