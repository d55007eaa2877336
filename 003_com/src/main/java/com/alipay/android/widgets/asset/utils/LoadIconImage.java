/*
 * Loads an icon into an ImageView. A remote URL goes through the multimedia image service;
 * otherwise a drawable from the wealth home package's resources is used. The service sits in a
 * static field, resolved when the singleton is built and again by any loadIcon call that finds it
 * missing, so loadIcon works even if getInstance was never called.
 */
package com.alipay.android.widgets.asset.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * Icon image loading utility for WealthHome
 */
public class LoadIconImage {

    private static LoadIconImage instance;
    /**
     * Stays null if the lookup threw; loadIcon retries the lookup before each use while it is
     * null.
     */
    private static MultimediaImageService imageService;

    public static LoadIconImage getInstance() {
        LoadIconImage loadIconImage;
        synchronized (LoadIconImage.class) {
            if (instance == null) {
                instance = new LoadIconImage();
            }
            loadIconImage = instance;
        }
        return loadIconImage;
    }

    private LoadIconImage() {
        initImageService();
    }
    
    /**
     * Load icon image
     * @param context Context used to resolve the local icon
     * @param url Remote image URL
     * @param localIconName Local icon resource name
     * @param imageView Target ImageView
     */
    public static void loadIcon(Context context, String url, String localIconName, ImageView imageView) {
        // A null view returns at once, before any service lookup.
        if (imageView == null) {
            return;
        }

        if (imageService == null) {
            initImageService();
            if (imageService == null) {
                // If the service still can't be found, a monitor event is reported and the view is
                // left unchanged.
                AssetLogger.reportMonitor("BIZ_WEALTHHOME", "IMAGESERVICE_INIT_ERROR");
                return;
            }
        }

        // Any URL starting with "http", including "https", is loaded remotely. The resolved local
        // icon and a fixed business string are passed along to the service.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            imageService.loadImage(
                url, 
                imageView, 
                getLocalIcon(localIconName, context), 
                "20000004");
        } else {
            // For an empty or non-http URL the local icon is set directly; if it didn't resolve
            // this is null, which clears the view.
            imageView.setImageDrawable(getLocalIcon(localIconName, context));
        }
    }

    private static void initImageService() {
        try {
            imageService = (MultimediaImageService) AlipayApplication.getInstance()
                    .getMicroApplicationContext()
                    .getExtServiceByInterface(MultimediaImageService.class.getName());
        } catch (Exception e) {
            AssetLogger.logWarn("WealthHome", "imageService init error : " + e);
        }
    }

    /**
     * An empty name returns null before the context is used, so only then may the context be null.
     */
    private static Drawable getLocalIcon(String iconName, Context context) {
        if (TextUtils.isEmpty(iconName)) {
            return null;
        }
        Drawable drawable = null;
        Resources resources = context.getResources();
        if (resources == null) {
            return null;
        }
        try {
            int iconId = resources.getIdentifier(
                iconName, 
                "drawable", 
                "com.alipay.android.phone.wealth.home");
            // getIdentifier returns 0 when no drawable of that name exists in the package, which
            // yields null.
            if (iconId > 0) {
                drawable = resources.getDrawable(iconId);
            }
            return drawable;
        } catch (Exception e) {
            // Lookup or loading failures are logged and give null.
            AssetLogger.logWarn("WealthHome", "Exception occurs in getLocalIcon()");
        }
        return null;
    }
}
