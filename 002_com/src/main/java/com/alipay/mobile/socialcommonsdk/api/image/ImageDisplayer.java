/*
 * Passes a finished image load on to ImagesLoadCallBack. When the multimedia service calls
 * display, the path and drawable go to onLoad with the caller's tag and isError false, after a
 * debug log.
 */
package com.alipay.mobile.socialcommonsdk.api.image;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.mobile.personalbase.log.SocialLogger;

/**
 * 下载图片显示处理、
 *
 */

final class ImageDisplayer implements APDisplayer {
    /**
     * Returned as onLoad's path argument so the caller can match each result to its request.
     */
    final String imagePath;
    final ImagesLoadCallBack loadCallback;
    final int loadTag;
    final ImagesDownloader downloader;

    ImageDisplayer(ImagesDownloader downloader, final String imagePath, final ImagesLoadCallBack loadCallback, final int loadTag) {
        this.downloader = downloader;
        this.imagePath = imagePath;
        this.loadCallback = loadCallback;
        this.loadTag = loadTag;
    }

    @Override
    public final void display(View v, Drawable icon, String iconUri) {
        SocialLogger.debug("cm", "image download onSuccess: " + imagePath);
        loadCallback.onLoad(imagePath, (BitmapDrawable) icon, loadTag, false);
    }
}
