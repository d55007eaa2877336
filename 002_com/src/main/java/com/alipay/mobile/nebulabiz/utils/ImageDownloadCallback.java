/*
 * Adapts an image download callback to an H5ImageByteListener for one bizId. Success passes the
 * downloaded bytes, or null when the response is missing. Failure logs the response's message and
 * code under bizId, then passes null. Each success or error call ends in one onImageByte call, so
 * the listener gets null rather than no answer.
 */
package com.alipay.mobile.nebulabiz.utils;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.h5container.api.H5ImageByteListener;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.util.H5Utils;

final class ImageDownloadCallback implements APImageDownLoadCallback {
    H5ImageByteListener listener;
    String bizId;

    ImageDownloadCallback(H5ImageByteListener listener, String bizId) {
        this.listener = listener;
        this.bizId = bizId;
    }

    @Override
    public final void onProcess(String source, int progress) {
    }

    @Override
    public final void onSucc(APImageDownloadRsp rsp) {
        if (rsp != null) {
            listener.onImageByte(rsp.imageData);
        } else {
            listener.onImageByte(null);
        }
    }

    @Override
    public final void onError(APImageDownloadRsp rsp, Exception exception) {
        H5LogProvider logProvider = (H5LogProvider) H5Utils.getProvider(H5LogProvider.class.getName());
        // The log is skipped when no log provider is registered or the response has no retmsg, but
        // the listener is still told.
        if (logProvider != null && rsp != null && rsp.getRetmsg() != null) {
            logProvider.log("H5loadImageException", bizId, rsp.getRetmsg().getMsg(), rsp.getRetmsg().getCode() + "", null, null);
        }
        listener.onImageByte(null);
    }
}
