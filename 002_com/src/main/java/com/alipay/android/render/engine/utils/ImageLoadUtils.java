package com.alipay.android.render.engine.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageCacheQuery;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageQueryResult;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.widget.fortunehome.R;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class ImageLoadUtils {
    private static MultimediaImageService imageService; // 图片加载服务
    private static MultimediaVideoService videoService; // 视频服务

    static private void initImageService() {
        // A null lookup result is not remembered, so a later call tries the lookup again.
        if (imageService == null) {
            imageService = (MultimediaImageService) MicroServiceUtil.getMicroService(MultimediaImageService.class);
        }
    }

    /**
     * 加载本地资源图片，图片服务不可用时直接设置资源
     */
    public static void loadResImage(ImageView imageView, int resId, int width, int height) {
        initImageService();
        if (imageService == null) {
            // Without the service the resource is set at its natural size; width and height are
            // ignored.
            imageView.setImageResource(resId);
        } else {
            Resources resources = imageView.getContext().getResources();
            // width and height are dimen resource ids, so getDimension turns them into pixels for
            // the current screen density.
            int w = (int) resources.getDimension(width);
            int h = (int) resources.getDimension(height);
            String path = "res://fortune_home/" + resId;
            DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().setContext(imageView.getContext()).width(w).height(h).build();
            imageService.loadImage(path, imageView, imageOptions, null, "wallet_fortune");
        }
    }

    /**
     * 加载图片（不带高清，无默认图片）
     *
     * @param imageView
     * @param iconURL
     * @param iconSize 图片尺寸的dimen资源id
     */
    public static void loadImage(ImageView imageView, final String iconURL, int iconSize) {
        // A default icon of 0 means no placeholder drawable.
        loadImageWithSize(imageView, iconURL, 0, iconSize);
    }

    /**
     * 加载图片（不带高清）
     *
     * @param imageView
     * @param iconURL
     * @param defaultIcon  默认图片
     * @param iconSizeInPx 图片尺寸的dimen资源id
     */
    public static void loadImageWithSize(final ImageView imageView, final String iconURL, final int defaultIcon,
                                         final int iconSizeInPx) {
        if (imageView != null) {
            Context context = imageView.getContext();
            // A zero resource id means no placeholder, and the null drawable below clears the view
            // when the service is missing.
            Drawable defaultDrawable = defaultIcon == 0 ? null : context.getResources().getDrawable(defaultIcon);
            // One dimen is used for both width and height, so the request is square.
            final int iconSizeInPx2 = (int) context.getResources().getDimension(iconSizeInPx);
            initImageService();
            if (imageService == null) {
                imageView.setImageDrawable(defaultDrawable);
            } else {
                imageService.loadImage(iconURL, imageView, defaultDrawable, iconSizeInPx2, iconSizeInPx2, "wallet_fortune");
            }
        }
    }

    /**
     * 加载图片（不带高清，控制图片的宽高）
     *
     * @param imageView
     * @param iconURL
     * @param defaultIcon  默认图片
     * @param widthInPx    图片宽度的dimen资源id
     * @param heightInPx   图片高度的dimen资源id
     */
    public static void loadImageWithSizes(final ImageView imageView, final String iconURL, final int defaultIcon,
                                          final int widthInPx, final int heightInPx) {
        loadImageWithOptions(imageView, iconURL, defaultIcon, widthInPx, heightInPx, false);
    }

    /**
     * 加载图片
     *
     * @param imageView
     * @param iconURL
     * @param defaultIcon  默认图片
     * @param widthInPx    图片宽度的dimen资源id
     * @param heightInPx   图片高度的dimen资源id
     * @param isGif        是否加载的gif图
     */
    public static void loadImageWithOptions(final ImageView imageView, final String iconURL, final int defaultIcon,
                                            final int widthInPx, final int heightInPx, boolean isGif) {
        if (imageView != null) {
            Context context = imageView.getContext();
            Drawable defaultDrawable = defaultIcon == 0 ? null : context.getResources().getDrawable(defaultIcon);
            int widthInPx2 = (int) context.getResources().getDimension(widthInPx);
            int heightInPx2 = (int) context.getResources().getDimension(heightInPx);
            // GIF URLs skip getSuitableUrl and are passed through unchanged.
            String iconURL2 = !isGif ? getSuitableUrl(iconURL, widthInPx2, heightInPx2) : iconURL;
            initImageService();
            if (imageService == null) {
                imageView.setImageDrawable(defaultDrawable);
            } else {
                imageService.loadImage(iconURL2, imageView, defaultDrawable, widthInPx2, heightInPx2, "wallet_fortune");
            }
        }
    }

    public static boolean isVideoAvailable2(String videoUrl) {
        boolean isAvailable = false;
        // Empty URLs return false without fetching the video service.
        if (TextUtils.isEmpty(videoUrl)) {
        } else {
            isAvailable = getVideoService().isVideoAvailable(videoUrl);
            LoggerUtils.logDebug("ImageLoadUtils", "isVideoAvailable video = " + videoUrl + ", " + "isAvailable = " + isAvailable);
        }
        return isAvailable;
    }

    /**
     * 返回图片是否缓存
     */
    public static boolean isImageCached(String url, int width, int height) {
        initImageService();
        // Unlike the load methods, width and height are used as given and are not resolved from
        // dimen ids.
        APImageCacheQuery apImageCacheQuery = new APImageCacheQuery(url, width, height);
        // A missing service or a null query result counts as not cached.
        APImageQueryResult apImageQueryResult = imageService == null ? null : imageService.queryImageFor(apImageCacheQuery);
        if (apImageQueryResult != null) {
            return apImageQueryResult.success;
        } else {
            return false;
        }
    }

    private static MultimediaVideoService getVideoService() {
        if (videoService == null) {
            videoService = (MultimediaVideoService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaVideoService.class.getName());
        }
        return videoService;
    }


    /**
     * Returns null or "" unchanged; any other value is trimmed.
     */
    private static String getPureUrl(String originUrl) {
        if (!TextUtils.isEmpty(originUrl)) {
            String pureUrl = originUrl.trim();
            try {
                if (pureUrl.startsWith("http://tfs") || pureUrl.startsWith("https://tfs")) {
                    String[] array = pureUrl.split("\\?");
                    pureUrl = array[0];
                }
                pureUrl = pureUrl.trim();
                return pureUrl;
            } catch (Exception ex) {
                LoggerUtils.logDebug("ImageLoadUtils", "getPureUrl e = " + ex);
                // On an exception the trimmed URL is still returned.
                return pureUrl;
            }
        } else {
            return originUrl;
        }
    }

    /**屏幕宽度的图片加载*/
    public static void loadImageFullWidth(final ImageView imageView, final String iconURL, final int defaultIcon) {
        // Uses the full-screen-width dimen for both sides, so the request is square.
        loadImageWithSize(imageView, iconURL, defaultIcon, R.dimen.di_screen_width_1080_px);
    }

    public static void preloadImage(String url, int width, int height) {
        ImageLoadUtils.initImageService();
        // The request is built even without the service, but it is only sent when the service
        // exists; width and height are used as given.
        APImageLoadRequest request = new APImageLoadRequest();
        request.path = url;
        request.width = width;
        request.height = height;
        if (ImageLoadUtils.imageService != null) {
            ImageLoadUtils.imageService.loadImage(request, "wallet_fortune");
        }
    }

    private static String getSuitableUrl(String originUrl, int width, int height) {
        LoggerUtils.logDebug("ImageLoadUtils", "getSuitableUrl is called, originUrl => " + originUrl);
        // The URL is normalized first, so the suffix below is never appended after a query string.
        String newUrl = getPureUrl(originUrl);
        if (TextUtils.isEmpty(newUrl)) {
            LoggerUtils.logDebug("ImageLoadUtils", "getSuitableUrl is called, url is empty, return.");
            return newUrl;
        } else {
            if (width > 0 && height > 0) {
                if (newUrl.startsWith("http://tfs") || newUrl.startsWith("https://tfs")) {
                    newUrl = newUrl + "_" + width + "x1000";
                }
                LoggerUtils.logDebug("ImageLoadUtils", "newUrl => " + newUrl);
            }

            // Other URLs come back trimmed, with no query stripping and no suffix.
            return newUrl;
        }
    }
}
