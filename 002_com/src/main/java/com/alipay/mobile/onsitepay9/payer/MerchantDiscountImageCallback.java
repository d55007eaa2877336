/*
 * Receives the result of downloading the merchant discount image. Errors are only logged and
 * progress is ignored. On success it posts a DiscountViewShower to the activity's handler, which
 * shows the discount container and image, sets the click listener and logs an exposure.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class MerchantDiscountImageCallback implements APImageDownLoadCallback {
    final PaySuccessActivity activity;
    final String link;

    MerchantDiscountImageCallback(PaySuccessActivity paySuccessActivity, String str) {
        this.activity = paySuccessActivity;
        this.link = str;
    }

    public final void onError(APImageDownloadRsp aPImageDownloadRsp, Exception exc) {
        LoggerFactory.getTraceLogger().warn(PaySuccessActivity.TAG, "failed to download merchant discount image.");
    }

    public final void onProcess(String str, int i) {
    }

    public final void onSucc(APImageDownloadRsp aPImageDownloadRsp) {
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "onSucc: resp=" + aPImageDownloadRsp);
        // Posting means the view changes run on the handler's thread rather than inside the
        // download callback.
        this.activity.handler.post(new DiscountViewShower(this));
    }
}
