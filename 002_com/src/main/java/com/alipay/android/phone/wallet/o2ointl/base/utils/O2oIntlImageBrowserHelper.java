/*
 * Builds sized image URLs for known image hosts and binds them into ImageViews. A GIF, named by
 * the flag or by a URL path ending in .gif, goes straight to MultimediaImageService. Any other URL
 * goes to the shared ImageBrowserHelper. The current city code is added to the ext-info map on
 * each bind.
 */
package com.alipay.android.phone.wallet.o2ointl.base.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.HashMap;
import java.util.Locale;

public class O2oIntlImageBrowserHelper {
    /**
     * Created lazily by getInstance and reused after that.
     */
    private static O2oIntlImageBrowserHelper instance;

    /**
     * Negative sizes are clamped to 0, and when both are 0 no resize part is added. Example for
     * the first host group: url?x-oss-process=image/resize,m_mfit,w_100,h_50/format,webp for
     * 100×50 with webp. URLs on other hosts come back unchanged, and null stays null.
     */
    public static String generateImageUrl(String url, int width, int height, boolean webp) {
        String resized = null;
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        if (url != null) {
            if (url.contains("zos.alipayobjects.com") || url.contains("gw.alipayobjects.com")) {
                String processUrl = url + "?x-oss-process=image";
                if (width <= 0 && height <= 0) {
                    resized = processUrl;
                } else {
                    resized = processUrl + String.format(Locale.US, "/resize,m_mfit,w_%d,h_%d", Integer.valueOf(width), Integer.valueOf(height));
                }
                if (webp) {
                    url = resized + "/format,webp";
                } else {
                    url = resized;
                }
            } else if (url.contains("g.alipayobjects.com")) {
                String suffixUrl = url + "@";
                if (width <= 0 && height <= 0) {
                    resized = suffixUrl;
                } else {
                    resized = suffixUrl + String.format(Locale.US, "%dw_%dh_0e_1l", Integer.valueOf(width), Integer.valueOf(height));
                }
                if (webp) {
                    url = resized + ".webp";
                } else {
                    url = resized;
                }
            }
        }
        return url;
    }

    public static String getCurrentCityCode() {
        return O2oIntlLbsManager.getInstance().getCurrentCityCode();
    }

    public static O2oIntlImageBrowserHelper getInstance() {
        if (instance == null) {
            instance = new O2oIntlImageBrowserHelper();
        }
        return instance;
    }

    /**
     * Checks only the URI path, so a query string does not hide a .gif ending. The "@…" suffix, by
     * contrast, lands in the path, so those URLs are not detected.
     */
    public static boolean isGifImageUrl(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            String path = Uri.parse(url).getPath();
            // The path must be longer than the four-character extension: "/a.gif" (length 6)
            // compares substring(2) = ".gif".
            if (path == null || path.length() <= 4) {
                return false;
            }
            return ".gif".compareToIgnoreCase(path.substring(path.length() + (-4))) == 0;
        } catch (Exception e) {
            LogCatLog.e("O2oIntlImageHelper", e);
            return false;
        }
    }

    public void bindImage(ImageView imageView, String url, int defaultResId, int width, int height, String business) {
        bindImage(imageView, url, defaultResId, width, height, business, null);
    }

    public void bindImage(ImageView imageView, String url, int defaultResId, int width, int height, String business, HashMap extInfo) {
        bindImage(imageView, url, defaultResId, width, height, false, false, business, extInfo);
    }

    /**
     * When extInfo is given, the caller's own map receives the "cc" key. Both branches receive the
     * rewritten URL, so the GIF check runs on that URL rather than on the input.
     */
    public void bindImage(ImageView imageView, String url, int defaultResId, int width, int height, boolean isGif, boolean webp, String business, HashMap extInfo) {
        HashMap extInfoMap = extInfo == null ? new HashMap() : extInfo;
        String currentCityCode = getCurrentCityCode();
        extInfoMap.put("cc", currentCityCode);
        String generateImageUrl = generateImageUrl(url, width, height, webp);
        LogCatLog.d("O2oIntlImageHelper", String.format("url=%s, cityCode=%s", generateImageUrl, currentCityCode));
        if (isGif || isGifImageUrl(generateImageUrl)) {
            MultimediaImageService multimediaImageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.imageScaleType(CutScaleType.NONE).business(business).setExtInfo(extInfoMap).detectedGif(true);
            // Sizes are applied only when at least one is positive; otherwise the service's
            // defaults apply.
            if (width > 0 || height > 0) {
                builder.width(width).height(height);
            }
            // A resource id of 0 means no loading placeholder.
            if (defaultResId != 0) {
                builder.showImageOnLoading(imageView.getResources().getDrawable(defaultResId));
            }
            multimediaImageService.loadImage(generateImageUrl, imageView, builder.build(), null, business);
            return;
        }
        ImageBrowserHelper.getInstance().bindImage(imageView, generateImageUrl, defaultResId, width, height, business, extInfoMap);
    }
}
