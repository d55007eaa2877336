/*
 * Watches an image download for one ImageView and swaps in a load-failure drawable from the
 * resources only if the download fails. Progress and success reports are ignored, so on success
 * the view is left as it is.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.onsitepay.Drawable2;

final class ImageLoadErrorCallback implements APImageDownLoadCallback {
    final PaySuccessActivity activity;
    final ImageView imageView;
    
    ImageLoadErrorCallback(PaySuccessActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final void onError(APImageDownloadRsp response, Exception exception) {
        // The exception and response are not inspected; every failure gives the same fallback
        // image.
        imageView.setImageDrawable(activity.getResources().getDrawable(Drawable2.online_sales_load_fail));
    }
    
    @Override
    public final void onProcess(String path, int progress) {

    }
    
    @Override
    public final void onSucc(APImageDownloadRsp response) {

    }
}
