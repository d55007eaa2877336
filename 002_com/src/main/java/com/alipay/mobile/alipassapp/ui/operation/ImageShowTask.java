/*
 * Makes an image view visible and gives it a bitmap. QrCodeImageTask posts it to the main thread
 * once a QR bitmap exists.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.graphics.Bitmap;
import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;

final class ImageShowTask implements Runnable {
    final APImageView imageView;
    final Bitmap bitmap;
    final OperationViewFactory owner;


    ImageShowTask(OperationViewFactory operationViewFactory, APImageView qrImageView, Bitmap qrBitmap) {
        owner = operationViewFactory;
        imageView = qrImageView;
        bitmap = qrBitmap;
    }

    /**
     * The view is shown before the bitmap is set. A QR view therefore becomes visible only after a
     * bitmap was produced.
     */
    public final void run() {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(bitmap);
    }
}
