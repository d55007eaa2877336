/*
 * Sets a prebuilt bitmap on an image view. BarCodeImageTask posts it to the main thread through
 * the factory.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.graphics.Bitmap;

import com.alipay.mobile.commonui.widget.APImageView;

final class ImageSetTask implements Runnable {

    final APImageView imageView;
    final Bitmap bitmap;
    final OperationViewFactory owner;


    ImageSetTask(OperationViewFactory operationViewFactory, APImageView barImageView, Bitmap bmp) {
        owner = operationViewFactory;
        imageView = barImageView;
        bitmap = bmp;
    }

    /**
     * Unlike ImageShowTask, this leaves the view's visibility unchanged.
     */
    public final void run() {
        imageView.setImageBitmap(bitmap);
    }
}
