package com.alipay.android.phone.mobilecommon.multimedia.graphics;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

/**
 * Told how an image load goes: its progress in percent, then success or failure.
 */
public interface APImageDownLoadCallback {

    void onSucc(APImageDownloadRsp rsp);

    void onError(APImageDownloadRsp rsp, Exception e);

    void onProcess(String path, int percent);
}
