package com.alipay.mobile.commonbiz.image;

import android.graphics.drawable.BitmapDrawable;

/**
 * Told how an ImageWorker load of one path goes. Each call names the path it was started with.
 */
public interface ImageWorkerCallback {

    void onStart(String path);

    void onProgress(String path, double progress);

    void onSuccess(String path, BitmapDrawable drawable);

    void onFailure(String path, int code, String msg);

    void onCancel(String path);
}
