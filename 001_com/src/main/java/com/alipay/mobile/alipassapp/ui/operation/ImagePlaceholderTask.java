/*
 * Runnable that loads imageUrl into the image view through PassUtils.loadImage2, passing the
 * factory's context, R.drawable.image_loading and 0, whose handling lies inside loadImage2.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.commonui.widget.APImageView;

final class ImagePlaceholderTask implements Runnable {
    final APImageView imageView;

    final String imageUrl;

    final OperationViewFactory factory;

    ImagePlaceholderTask(OperationViewFactory operationViewFactory, APImageView imageView, String imageUrl) {
        this.factory = operationViewFactory;
        this.imageView = imageView;
        this.imageUrl = imageUrl;
    }

    public final void run() {
        PassUtils.loadImage2(this.factory.context, this.imageView, this.imageUrl, R.drawable.image_loading, 0);
    }
}
