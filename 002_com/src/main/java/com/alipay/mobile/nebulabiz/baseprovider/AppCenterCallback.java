/*
 * Adapts the framework's DownloadCallback to an H5DownloadCallback, forwarding each event with its
 * error code, progress value or save path. The DownloadRequest is used only to log its URL. Each
 * forwarded call gets null in its place.
 */
package com.alipay.mobile.nebulabiz.baseprovider;

import com.alipay.mobile.framework.service.ext.download.DownloadCallback;
import com.alipay.mobile.framework.service.ext.download.DownloadRequest;
import com.alipay.mobile.nebula.appcenter.download.H5DownloadCallback;
import com.alipay.mobile.nebula.util.H5Log;

public class AppCenterCallback implements DownloadCallback {

    private static final String TAG = "AppCenterCallback";

    /**
     * Must be non-null, because every callback method calls it without a check, even when the
     * request is null.
     */
    private H5DownloadCallback mH5DownloadCallback;

    public AppCenterCallback(H5DownloadCallback callback) {
        mH5DownloadCallback = callback;
    }

    @Override
    public void onCancel(DownloadRequest request) {
        // The null check guards only the log line; the event is forwarded whether or not request
        // is null.
        if(request != null){
            H5Log.d(TAG, "AppCenterCallback onCancel: "+request.getDownloadUrl());
        }
        mH5DownloadCallback.onCancel(null);
    }

    @Override
    public void onFailed(DownloadRequest request, int errorCode, String errorMsg) {
        if(request != null){
            H5Log.d(TAG, "AppCenterCallback onFailed: "+request.getDownloadUrl() + "\n errorCode: " + errorCode + " errorMsg: "+errorMsg);
        }
        mH5DownloadCallback.onFailed(null, errorCode, errorMsg);
    }

    @Override
    public void onFinish(DownloadRequest request, String savePath) {
        if(request != null){
            H5Log.d(TAG, "AppCenterCallback onFinish: "+request.getDownloadUrl() +"\n savePath: "+savePath);
        }
        mH5DownloadCallback.onFinish(null, savePath);
    }

    @Override
    public void onPrepare(DownloadRequest request) {
        if(request != null){
            H5Log.d(TAG, "AppCenterCallback onPrepare: "+request.getDownloadUrl());
        }
        mH5DownloadCallback.onPrepare(null);
    }

    @Override
    public void onProgress(DownloadRequest request, int progress) {
        // Progress is forwarded without any logging, unlike the other four events.
        mH5DownloadCallback.onProgress(null, progress);
    }
}
