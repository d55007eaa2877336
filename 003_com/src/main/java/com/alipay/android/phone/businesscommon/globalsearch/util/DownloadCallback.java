/*
 * Holds the view, path and loading flag for one image download and receives the download's error,
 * progress and success notifications; none of the three handlers changes any state.
 */
package com.alipay.android.phone.businesscommon.globalsearch.util;

import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

final class DownloadCallback implements APImageDownLoadCallback {
    View view;
    boolean isLoading;
    String path;


    DownloadCallback(ImageLoader2 loader) {
    }

    public void onError(APImageDownloadRsp rsp, Exception e) {
    }

    public void onProcess(String source, int progress) {
    }

    public void onSucc(APImageDownloadRsp rsp) {
    }

}
