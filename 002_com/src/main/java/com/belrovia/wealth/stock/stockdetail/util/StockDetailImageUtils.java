/*
 * Shows the placeholder resource immediately for an empty URL. Otherwise it hands the URL to
 * SimpleImageLoaderHelper.loadImage with a callback holding the view and the placeholder id.
 */
package com.belrovia.wealth.stock.stockdetail.util;

import android.text.TextUtils;
import android.widget.ImageView;

public class StockDetailImageUtils {

    public static void loadImageOrPlaceholder(final ImageView targetView, final String url, final int placeHolderResId) {
        if (TextUtils.isEmpty(url)) {
            targetView.setImageResource(placeHolderResId);
        } else {
            SimpleImageLoaderHelper.loadImage(url, new ImageViewLoadCallback(targetView, placeHolderResId));
        }
    }
}
