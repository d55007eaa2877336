package com.alipay.mobile.beehive.photo.wrapper;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Loads the photo views' images through the multimedia image service, under the business id of
 * the page that shows them.
 */
public class ImageHelper {
    private static final String TAG = "ImageHelper";
    private static String businessId;

    /**
     * Sets the business id the next loads are made under; an empty id keeps the one set before.
     */
    public static void updateBusinessId(String newBusinessId, String caller) {
        if (!TextUtils.isEmpty(newBusinessId)) {
            businessId = newBusinessId;
            LoggerFactory.getTraceLogger().debug(TAG, caller + " business id " + newBusinessId);
        }
    }

    /**
     * Loads the image at path into the view at width x height, showing defaultDrawable until it
     * is there. originalSize is the photo's own size as the caller knows it; the service scales
     * from the file itself.
     */
    public static void load(ImageView imageView, String path, Drawable defaultDrawable, int width, int height,
                            Size originalSize) {
        MultimediaImageService imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
        if (imageService == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "no image service for " + path);
            imageView.setImageDrawable(defaultDrawable);
            return;
        }
        imageService.loadImage(path, imageView, defaultDrawable, width, height, businessId);
    }
}
