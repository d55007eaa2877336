/*
 * Builds a QR bitmap from the content in the given format through CodeBitmapFactory. It then posts
 * an ImageShowTask through the owning factory, which reveals the image view only when a bitmap was
 * produced. Memory, writer and encoding failures are logged through the owner's logger.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.graphics.Bitmap;

import com.alipay.android.phone.wallet.minizxing.WriterException;
import com.alipay.mobile.alipassapp.biz.util.CodeBitmapFactory;
import com.alipay.mobile.commonui.widget.APImageView;

import java.io.UnsupportedEncodingException;

final class QrCodeImageTask implements Runnable {
    final APImageView imageView;
    final String content;
    final String format;
    final OperationViewFactory owner;


    QrCodeImageTask(OperationViewFactory operationViewFactory, String qrContent, String qrFormat, APImageView qrImageView) {
        owner = operationViewFactory;
        content = qrContent;
        format = qrFormat;
        imageView = qrImageView;
    }

    /**
     * On any caught failure, nothing is posted, so a hidden QR view stays hidden. Only these three
     * types are caught, and other runtime exceptions propagate. BarCodeImageTask is the reverse:
     * it catches any Exception but no Error.
     */
    public final void run() {
        Bitmap qrcodeBitmap;
        try {
            // 二维码加载，由于可能产生OutOfMemoryError，所以catch这个Exception
            qrcodeBitmap = CodeBitmapFactory.createQrBitmapDefault(content, format);
            owner.runOnMainThread(new ImageShowTask(owner, imageView, qrcodeBitmap));
        } catch (OutOfMemoryError e) {
            owner.logger.error(e.getMessage());
        } catch (WriterException e) {
            owner.logger.error(e.getMessage());
        } catch (UnsupportedEncodingException e) {
            owner.logger.error(e.getMessage());
        }
    }
}
