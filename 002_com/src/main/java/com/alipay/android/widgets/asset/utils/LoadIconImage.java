/*
 * Loads icons into ImageViews. http and https URLs go through the framework's
 * MultimediaImageService with a bundled drawable as placeholder; otherwise the bundled drawable is
 * set directly. The service lives in a static field filled by the private constructor and retried
 * in loadIcon, so the static loadIcon works without getInstance.
 */
package com.alipay.android.widgets.asset.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

public class LoadIconImage {
    private static MultimediaImageService imageService = null;
    private static LoadIconImage instance;

    private LoadIconImage() {
        initImageService();
    }

    /**
     * Resolves a drawable by name in the wealth home package's resources. An empty name, no match
     * (id 0) or any exception gives null.
     */
    private static Drawable getLocalIcon2(String iconName, Context context) {
        if (!TextUtils.isEmpty(iconName)) {
            Resources resources = context.getResources();
            if (resources != null) {
                try {
                    int id = resources.getIdentifier(iconName, "drawable", "com.alipay.android.phone.wealth.home");
                    if (id > 0) {
                        return resources.getDrawable(id);
                    }
                } catch (Exception e) {
                    AssetLogger.logWarn("WealthHome", "Exception occurs in getLocalIcon()");
                }
            }
        }
        return null;
    }

    public static LoadIconImage getInstance() {
        synchronized (LoadIconImage.class) {
            if (instance == null) {
                instance = new LoadIconImage();
            }
            return instance;
        }
    }

    /**
     * Does nothing for a null view. If the service still cannot be obtained, a monitor event is
     * sent and the view is left unchanged.
     */
    public static void loadIcon(Context context, String imageUrl, String image, ImageView iconImg) {
        if (iconImg != null) {
            if (imageService == null) {
                initImageService();
                if (imageService == null) {
                    AssetLogger.reportMonitor("BIZ_WEALTHHOME", "IMAGESERVICE_INIT_ERROR");
                    return;
                }
            }
            // An empty URL or one not starting with "http" uses the local drawable only. When that
            // lookup fails, null is set and the view is cleared.
            if (TextUtils.isEmpty(imageUrl) || !imageUrl.startsWith("http")) {
                iconImg.setImageDrawable(getLocalIcon2(image, context));
            } else {
                imageService.loadImage(imageUrl, iconImg, getLocalIcon2(image, context), "20000004");
            }
        }
    }

    private static void initImageService() {
        try {
            MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
            Class serviceClass = MultimediaImageService.class;
            // An exception is logged and leaves imageService as it was.
            imageService = (MultimediaImageService) context.getExtServiceByInterface(serviceClass.getName());
        } catch (Exception e) {
            AssetLogger.logWarn("WealthHome", "imageService init error : " + e);
        }
    }
}
