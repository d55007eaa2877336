/*
 * Adds a downloaded GIF view to a frame layout and starts its animation, packaged as a Runnable
 * for the displayer to run later; size and offset are given in dp and converted to pixels for the
 * device.
 */
package com.alipay.mobile.egg.displayer;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.multimedia.widget.APMGifView;

/**
 * 显示彩蛋
 *
 */
final class GifViewAttachRunnable implements Runnable {
    final Context context;
    final FrameLayout layout;
    final APMGifView gifView;
    final APFileDownloadRsp downloadRsp;
    final AbsEggsEffectDisplayer displayer;

    GifViewAttachRunnable(AbsEggsEffectDisplayer aImpl, Context aContext, FrameLayout aFrameLayout, APMGifView aPMGifView, APFileDownloadRsp aAPFileDownloadRsp) {
        this.displayer = aImpl;
        this.context = aContext;
        this.layout = aFrameLayout;
        this.gifView = aPMGifView;
        this.downloadRsp = aAPFileDownloadRsp;
    }

    public final void run() {
    	float size = 114.0f;
        // The view is a 114dp square, so on a screen density of 3 each side comes to about 342 px.
        LayoutParams layoutParams = new LayoutParams(DensityUtil.dip2px(this.context, size), DensityUtil.dip2px(this.context, size));
        // The GIF is centred horizontally, 78dp below the layout top.
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = DensityUtil.dip2px(this.context, 78.0f);
        this.layout.addView(this.gifView, layoutParams);
        // The view is attached even when the download response or its request is missing; in that
        // case it is never initialised and no animation starts.
        if(downloadRsp != null && downloadRsp.getFileReq() != null) {
			 this.gifView.init(downloadRsp.getFileReq().getSavePath());
			 this.gifView.startAnimation();
		 }
    }
}
