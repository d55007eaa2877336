/*
 * Image-edit listener bound to one PhotoInfo when it is created; it forwards each edit result to
 * the browse view's onInEditReturn along with that photo.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.graphics.Bitmap;

import com.alipay.mobile.beehive.imageedit.service.InImageEditListener;
import com.alipay.mobile.beehive.service.PhotoInfo;

import java.util.Map;

final class InEditResultHandler implements InImageEditListener {

    final PhotoBrowseView browseView;

    final PhotoInfo info;

    InEditResultHandler(PhotoBrowseView browseView, PhotoInfo info) {
        this.browseView = browseView;
        this.info = info;
    }

    @Override
    public void onResult(boolean isFinish, String outputFilePath, Bitmap bitmap, Map extParams) {
        // extParams is dropped here, so only the finish flag, output path and bitmap reach the
        // view.
        browseView.onInEditReturn(isFinish, outputFilePath, bitmap, info);
    }
}
