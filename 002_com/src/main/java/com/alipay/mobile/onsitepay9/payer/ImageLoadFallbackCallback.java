/*
 * Image download callback for the Lorrezo page that reacts only to failure. On an error it
 * replaces the target ImageView's picture with the load-fail drawable; success and progress
 * callbacks do nothing.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.onsitepay.DrawableResources;

final class ImageLoadFallbackCallback implements APImageDownLoadCallback {
    final ImageView imageView;
    final LorrezoPaySuccessActivity activity;

    ImageLoadFallbackCallback(LorrezoPaySuccessActivity activity, ImageView view) {
        this.activity = activity;
        imageView = view;
    }

    @Override
    public void onSucc(final APImageDownloadRsp apImageDownloadRsp) {
    }

    @Override
    public void onError(APImageDownloadRsp apImageDownloadRsp, Exception e) {
        // This overwrites whatever the view showed, so a failed download still leaves a visible
        // placeholder.
        imageView.setImageDrawable(activity.getResources().getDrawable(DrawableResources.online_sales_load_fail));
    }

    @Override
    public void onProcess(String s, int i) {
    }
}
