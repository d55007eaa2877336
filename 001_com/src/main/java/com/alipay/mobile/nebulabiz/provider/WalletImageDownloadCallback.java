/*
 * Watches an image download and, if it fails for lack of storage space, retries the same url
 * through H5ImageLoader on the URGENT executor so the listener still gets an image. Other errors,
 * progress and success only log or do nothing.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.mobile.h5container.api.H5ImageListener;
import com.alipay.mobile.h5container.api.H5ImageLoader;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * download callback
 *
 */
final class WalletImageDownloadCallback implements APImageDownLoadCallback {
    final H5ImageListener listener;
    final String url;
    final WalletImageProvider provider;

    WalletImageDownloadCallback(final WalletImageProvider provider, String url, H5ImageListener h5ImageListener) {
        this.provider = provider;
        this.url = url;
        this.listener = h5ImageListener;
    }

    @Override
    public final void onError(APImageDownloadRsp rsp, Exception e) {
        //空间不足时改用H5ImageLoader加载
        if( rsp != null && rsp.getRetmsg() != null && rsp.getRetmsg().getCode() != null && rsp.getRetmsg().getCode() == APImageRetMsg.RETCODE.SPACE_NOT_ENOUGH){
            H5Log.d("WalletImageProvider", "onError SPACE_NOT_ENOUGH");
            H5Utils.getExecutor("URGENT").execute(new H5ImageLoader(url, listener));
        }
    }

    @Override
    public final void onProcess(String path, int progress) {

    }

    @Override
    public final void onSucc(APImageDownloadRsp rsp) {
        H5Log.debug("WalletImageProvider", "onSucc");
    }
}
