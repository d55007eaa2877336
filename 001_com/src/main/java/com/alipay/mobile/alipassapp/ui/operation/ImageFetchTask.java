/*
 * Runnable that encodes imageKey as a Code 128 barcode bitmap through BarcodeHelper and posts an
 * ImageSetTask via the factory's runOnMainThread, which sets the bitmap without changing the
 * view's visibility.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import com.alipay.android.phone.wallet.minizxing.WriterException;
import com.alipay.mobile.alipassapp.biz.core.BarcodeHelper;
import com.alipay.mobile.commonui.widget.APImageView;

final class ImageFetchTask implements Runnable {
    final String imageKey;

    final APImageView imageView;

    final OperationViewFactory factory;

    ImageFetchTask(OperationViewFactory operationViewFactory, String imageKey, APImageView imageView) {
        this.factory = operationViewFactory;
        this.imageKey = imageKey;
        this.imageView = imageView;
    }

    public final void run() {
        try {
            ImageSetTask imageSetTask = new ImageSetTask(this.factory, this.imageView, BarcodeHelper.createCode128Bitmap(this.imageKey));
            OperationViewFactory operationViewFactory = this.factory;
            operationViewFactory.runOnMainThread(imageSetTask);
        } catch (OutOfMemoryError e) {
            // Out-of-memory and encoding failures are logged only; nothing is posted, so the image
            // view keeps its previous content.
            this.factory.logger.error(e.getMessage());
        } catch (WriterException e) {
            this.factory.logger.error(e.getMessage());
        }
    }
}
