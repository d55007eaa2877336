/*
 * Reacts to the download of the merchant discount image. A failed download only logs a warning and
 * leaves the discount views as they were. A successful one posts a MerchantDiscountShowRunnable to
 * the activity's handler, which reveals the image and attaches its click handling. imageUrl is
 * kept here so the click listener can open it later.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class MerchantDiscountImageCallback implements APImageDownLoadCallback {
	MerchantDiscountImageCallback(PaySuccessActivity activity, String adUrl) {
        this.activity = activity;
        imageUrl = adUrl;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onError(com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp apimagedownloadrsp, Exception exception) {
        LoggerFactory.getTraceLogger().warn(PaySuccessActivity.TAG, "failed to download merchant discount image.");
    }

    public final void onProcess(String s, int i) {
    }

    public final void onSucc(com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp apimagedownloadrsp) {
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, (new StringBuilder("onSucc: resp=")).append(apimagedownloadrsp).toString());
        // Posting moves the view changes onto the handler's thread instead of the thread that
        // delivers the download callback.
        activity.handler.post(new MerchantDiscountShowRunnable(this));
    }

    final PaySuccessActivity activity;
    final String imageUrl;
}
