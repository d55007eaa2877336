/*
 * Shows the outcome of one image load in a single ImageView: a loaded bitmap becomes its content,
 * and a failed load shows a fixed placeholder resource instead.
 */
package com.belrovia.wealth.stock.stockdetail.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageViewLoadCallback implements SimpleImageLoaderHelper.OnSimpleLoadCallback {
    final ImageView imageView;
    final int placeholderResId;

    ImageViewLoadCallback(ImageView imageView, int placeholderResId) {
        this.imageView = imageView;
        this.placeholderResId = placeholderResId;
    }

    @Override // com.belrovia.wealth.stock.stockdetail.util.SimpleImageLoaderHelper.OnSimpleLoadCallback
    public void onLoadSuccess(Bitmap bitmap) {
        this.imageView.setImageBitmap(bitmap);
    }

    @Override // com.belrovia.wealth.stock.stockdetail.util.SimpleImageLoaderHelper.OnSimpleLoadCallback
    public void onLoadFailed() {
        // The placeholder id comes from construction, so the view does not keep whatever image it
        // showed before the failed load.
        this.imageView.setImageResource(this.placeholderResId);
    }
}
