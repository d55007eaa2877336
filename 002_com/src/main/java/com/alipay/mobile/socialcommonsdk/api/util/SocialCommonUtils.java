/*
 * Loads user icons into ImageViews through MultimediaImageService, showing a given placeholder
 * while loading and tagging every request with MultiCleanTag.ID_ICON. loadUserIcon passes a null
 * callback to loadUserIconCallBack, and loadUserIconWithSize adds a target width and height to the
 * same options.
 */
package com.alipay.mobile.socialcommonsdk.api.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.personalbase.util.MultiCleanTag;

public class SocialCommonUtils {

    public static void loadUserIcon(MultimediaImageService imageService, String urlString, ImageView iconView,
                                    Drawable defaultDrawable, String aliasPath) {
        loadUserIconCallBack(imageService, urlString, iconView, defaultDrawable, aliasPath, null);
    }

    public static void loadUserIconCallBack(MultimediaImageService imageService, String urlString, ImageView iconView,
                                            Drawable defaultDrawable, String aliasPath, APImageDownLoadCallback downLoadCallback) {

        // The options carry only the loading placeholder and aliasPath; no image is set for a
        // failed load or an empty URL.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultDrawable)
                .aliasPath(aliasPath)
                .build();
        // downLoadCallback is forwarded unchanged, including null.
        imageService.loadImage(urlString, iconView, options, downLoadCallback, MultiCleanTag.ID_ICON);

    }

    public static void loadUserIconWithSize(MultimediaImageService imageService, String urlString, ImageView iconView,
                                            Drawable defaultDrawable, String aliasPath, APImageDownLoadCallback downLoadCallback, int width, int height) {

        // width and height go into the options unchecked, so 0 or negative values reach the
        // service as given.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .width(width)
                .height(height)
                .showImageOnLoading(defaultDrawable)
                .aliasPath(aliasPath)
                .build();
        imageService.loadImage(urlString, iconView, options, downLoadCallback, MultiCleanTag.ID_ICON);

    }
}
