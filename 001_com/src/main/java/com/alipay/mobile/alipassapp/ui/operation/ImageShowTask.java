package com.alipay.mobile.alipassapp.ui.operation;

import android.graphics.Bitmap;
import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;

final class ImageShowTask implements Runnable {
    final Bitmap bitmap;

    final APImageView imageView;

    final OperationViewFactory factory;

    ImageShowTask(OperationViewFactory operationViewFactory, APImageView imageView, Bitmap bitmap) {
        this.factory = operationViewFactory;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    public final void run() {
        // The view is made visible before the bitmap is set, so a hidden view
        // appears showing the new image.
        this.imageView.setVisibility(View.VISIBLE);
        this.imageView.setImageBitmap(this.bitmap);
    }
}
