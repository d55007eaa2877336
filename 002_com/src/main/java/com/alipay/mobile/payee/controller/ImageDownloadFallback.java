/*
 * An image download callback that ignores progress and success. It runs the supplied fallback
 * Runnable only when the download fails.
 */
package com.alipay.mobile.payee.controller;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

final class ImageDownloadFallback implements APImageDownLoadCallback {

    final BizController controller;
    final Runnable fallback;

    ImageDownloadFallback(BizController controller, Runnable fallback) {
        this.controller = controller;
        this.fallback = fallback;
    }

    public final void onProcess(String url, int total) {
        // Do nothing。
    }

    public final void onSucc(APImageDownloadRsp rsp) {
        // Do nothing。
    }

    /**
     * An error is the only outcome that runs the fallback.
     */
    public final void onError(APImageDownloadRsp rsp, Exception e) {
        fallback.run();
    }
}
