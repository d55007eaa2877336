/*
 * Wraps the multimedia image service, which is looked up once through ServiceLocator in the
 * constructor. Callers can then load an image into a view with a fallback drawable without
 * fetching the service themselves.
 */
package com.alipay.mobile.scan.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;

public final class ImageLoader2 {

    private MultimediaImageService imageService;

    private ImageLoader2() {
        imageService = (MultimediaImageService) ServiceLocator
                .getInstance().getExternalService(
                        MultimediaImageService.class.getName());
    }

    /**
     * The byte argument is ignored. This package-private constructor lets ImageLoaderHolder create
     * the instance while the no-argument one stays private.
     */
    ImageLoader2(byte marker) {
        this();
    }

    public final void loadImage(ImageView imageView, String uri,
                          Drawable defaultDrawable) {
        imageService.loadImage(uri, imageView, defaultDrawable);
    }

}
