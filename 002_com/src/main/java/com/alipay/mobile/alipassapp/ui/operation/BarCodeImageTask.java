/*
 * Builds a Code128 barcode bitmap from text and then hands it to the owning factory, which shows
 * it on the main thread through an ImageSetTask. Failures are logged through the owner's logger.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.graphics.Bitmap;

import com.alipay.mobile.alipassapp.biz.util.CodeBitmapFactory;
import com.alipay.mobile.commonui.widget.APImageView;

final class BarCodeImageTask implements Runnable {
    final String barCodeText;
    final APImageView imageView;
    final OperationViewFactory owner;


    BarCodeImageTask(OperationViewFactory operationViewFactory, String barCodeText, APImageView barCodeImageView) {
        owner = operationViewFactory;
        this.barCodeText = barCodeText;
        imageView = barCodeImageView;
    }

    /**
     * Only Exception is caught, so an Error such as OutOfMemoryError still propagates. When
     * creation fails, nothing is posted and the image view keeps whatever it showed before.
     */
    public final void run() {
        try {
            Bitmap barcodeBitmap = CodeBitmapFactory.createCode128Bitmap(barCodeText);
            owner.runOnMainThread(new ImageSetTask(owner, imageView, barcodeBitmap));
        } catch (Exception e) {
            owner.logger.error("refreshBarCodeImage:Exception :"+ e.getMessage());
        }
    }
}
