/*
 * Runnable that builds a QR code bitmap from url and tag with BarcodeHelper, then hands an
 * ImageShowTask to the factory's runOnMainThread so the image view is made visible and given the
 * bitmap there.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import com.alipay.android.phone.wallet.minizxing.WriterException;
import com.alipay.mobile.alipassapp.biz.core.BarcodeHelper;
import com.alipay.mobile.commonui.widget.APImageView;

import java.io.UnsupportedEncodingException;

final class ImageDecodeTask implements Runnable {
    final String tag;

    final String url;

    final APImageView imageView;

    final OperationViewFactory factory;

    ImageDecodeTask(OperationViewFactory operationViewFactory, String url, String tag, APImageView imageView) {
        this.factory = operationViewFactory;
        this.url = url;
        this.tag = tag;
        this.imageView = imageView;
    }

    public final void run() {
        try {
            // Only creating the bitmap can throw here; when it does, no ImageShowTask is posted
            // and the image view is left as it was.
            ImageShowTask imageShowTask = new ImageShowTask(this.factory, this.imageView, BarcodeHelper.createQrCodeBitmap(this.url, this.tag));
            OperationViewFactory operationViewFactory = this.factory;
            operationViewFactory.runOnMainThread(imageShowTask);
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError is caught next to the encoding errors, so a bitmap too large to
            // allocate only yields a log entry.
            this.factory.logger.error(e.getMessage());
        } catch (WriterException e) {
            this.factory.logger.error(e.getMessage());
        } catch (UnsupportedEncodingException e) {
            this.factory.logger.error(e.getMessage());
        }
    }
}
