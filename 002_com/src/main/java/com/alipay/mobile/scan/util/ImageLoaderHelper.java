/*
 * Thin wrapper over the multimedia image service, which is looked up once through ServiceLocator
 * when the helper is built; both public methods forward to the same loadImage call, passing the
 * url first.
 */
package com.alipay.mobile.scan.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;

public final class ImageLoaderHelper {
    private MultimediaImageService imageService;
    
    private ImageLoaderHelper() {
        imageService = (MultimediaImageService) ServiceLocator.getInstance().getExternalService(MultimediaImageService.class.getName());
    }

    /**
     * Package-level entry that runs the private constructor, so ImageLoaderHolder in this package
     * can create the shared instance.
     */
    ImageLoaderHelper(byte marker) {
        this();
    }

    public final void displayImage(ImageView view, String url, Drawable drawable) {
        imageService.loadImage(url, view, drawable);
    }

    /**
     * The same load under the name the scan widgets call (BfItemView).
     */
    public final void loadImage(ImageView view, String url, Drawable drawable) {
        imageService.loadImage(url, view, drawable);
    }
}
