/*
 * Loads an image from a URL into an operation's image view through PassUtils, using the owner's
 * context, with image_loading as the placeholder.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.commonui.widget.APImageView;

final class ImageLoadTask implements Runnable {
    final APImageView imageView;
    final String imageUrl;
    final OperationViewFactory owner;


    ImageLoadTask(OperationViewFactory operationViewFactory, APImageView operationImageView, String imgUrl) {
        owner = operationViewFactory;
        imageView = operationImageView;
        imageUrl = imgUrl;
    }

    @Override
    public final void run() {
        // The last argument is passed as 0 exactly as given.
        PassUtils.loadImage(owner.context, imageView, imageUrl, R.drawable.image_loading, 0);
    }
}
