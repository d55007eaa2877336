/*
 * Runnable posted by ImageFetchTask through the factory's runOnMainThread to place the generated
 * barcode bitmap in the image view; unlike ImageShowTask it leaves the view's visibility
 * unchanged.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.graphics.Bitmap;

import com.alipay.mobile.commonui.widget.APImageView;

final class ImageSetTask implements Runnable {
    final Bitmap bitmap;

    final APImageView imageView;

    final OperationViewFactory factory;

    ImageSetTask(OperationViewFactory operationViewFactory, APImageView imageView, Bitmap bitmap) {
        this.factory = operationViewFactory;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    public final void run() {
        this.imageView.setImageBitmap(this.bitmap);
    }
}
