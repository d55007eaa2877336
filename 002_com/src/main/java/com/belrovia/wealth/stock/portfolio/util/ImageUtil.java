/*
 * Loads an image from a URL at the given size into an ImageView through SimpleImageLoaderHelper.
 * It shows a default icon on failure and makes the view visible on success, and it never hides the
 * view.
 */
package com.belrovia.wealth.stock.portfolio.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.belrovia.wealth.stock.portfolio.R;

public class ImageUtil {

    public static void showImageNotGone(final ImageView view, String url, int width, int height) {
        SimpleImageLoaderHelper.loadUrl(url, width, height, new SimpleImageLoaderHelper.OnSimpleLoadCallback() {

            @Override
            public final void onLoadFail(String url, int errorCode, String errMsg) {
                // The failure path checks the view and its context before loading the default_icon
                // drawable; the success path uses the view without these checks.
                if (view != null && view.getContext() != null) {
                    Drawable defaultDrawable = view.getContext().getResources().getDrawable(R.drawable.default_icon);
                    view.setImageDrawable(defaultDrawable);
                }
            }

            @Override
            public final void onLoadSuccess(String url, Bitmap bitmap) {
                view.setImageBitmap(bitmap);
                view.setVisibility(View.VISIBLE);
            }
        });
    }
}
