package com.alipay.mobile.pubsvc.app.util;

import com.alipay.mobile.common.utils.StringUtils;

/**
 * Image URLs of public accounts carry a "[pixelWidth]" placeholder that the client fills with the
 * size it wants, as MessageRenderer.applyPixelWidth does with its fixed 180.
 */
public final class ImageUrlUtil {

    /**
     * Fills the width placeholder with the given size, for example "a/[pixelWidth]/b.jpg" with "200"
     * becomes "a/200/b.jpg". A URL without the placeholder is returned as it is, and a null or empty
     * URL gives "".
     */
    public static String getResizedUrl(String url, String size) {
        String newUrl = "";
        if (!StringUtils.isEmpty(url)) {
            newUrl = url.replace("[pixelWidth]", size);
        }
        return newUrl;
    }
}
