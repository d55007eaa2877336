/*
 * Makes the banner view visible once its image download succeeds. Errors and progress updates are
 * ignored, so a failed or partial load leaves the banner's visibility as it was.
 */
package com.alipay.mobile.publicadd.ui;

import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

final class BannerImageCallback implements APImageDownLoadCallback {
    final BannerUpdateTask task;

    BannerImageCallback(BannerUpdateTask task) {
        this.task = task;
    }

    @Override
    public void onError(APImageDownloadRsp rsp, Exception e) {

    }

    @Override
    public void onProcess(String imageUrl,int data) {

    }

    @Override
    public void onSucc(APImageDownloadRsp apImageDownloadRsp) {
        this.task.fragment.bannerView.setVisibility(View.VISIBLE);
    }

}
