package com.alipay.mobile.antui.api;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Loads an image from its url into a view for an antui widget; the widget hands over the drawable
 * to show when the image cannot be loaded.
 */
public interface OnLoadImageListener {
    void loadImage(String url, ImageView imageView, Drawable errorDrawable);
}
