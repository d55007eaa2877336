/*
 * One preview frame of the scan camera, with its camera, size and format, for a subclass to run
 * through a recognition engine on the scan thread.
 */
package com.alipay.mobile.bqcscanservice.impl;

import android.hardware.Camera;

public abstract class BQCScanTask implements Runnable {
    protected byte[] mData;
    protected Camera mCamera;
    protected Camera.Size mPreviewSize;
    protected int mPreviewFormat;

    public BQCScanTask() {
    }

    public void setData(byte[] data, Camera camera, Camera.Size previewSize, int previewFormat) {
        this.mData = data;
        this.mCamera = camera;
        this.mPreviewSize = previewSize;
        this.mPreviewFormat = previewFormat;
    }

    protected void onPreExecute() {
    }

    protected void onPostExecute(Object result) {
    }
}
