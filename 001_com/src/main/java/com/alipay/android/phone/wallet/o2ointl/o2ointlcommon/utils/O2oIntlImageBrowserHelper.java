/*
 * Adds the current city code to an image request and, for images on two known hosts, appends a
 * resize query to the URL; it then hands the binding to the shared ImageBrowserHelper. A lazily
 * created instance gives callers one access point, and the shorter bindImage overload delegates
 * with no extra map.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.HashMap;
import java.util.Locale;

/**
 * O2O图片下载
 */

public class O2oIntlImageBrowserHelper {

    private final static String ZOS_FILTER_HOST = "zos.alipayobjects.com";//$NON-NLS-1$
    private final static String G_FILTER_HOST = "g.alipayobjects.com";//$NON-NLS-1$
    private static final String TAG = "O2oIntlImageHelper";//$NON-NLS-1$

    private static O2oIntlImageBrowserHelper mO2oIntlImageBrowserHelper = null;

    public static String getCurrentCityCode() {
        return O2oIntlLbsManager.getInstance().getCurrentCityCode();
    }

    public static O2oIntlImageBrowserHelper getInstance() {
        if (mO2oIntlImageBrowserHelper == null) {
            mO2oIntlImageBrowserHelper = new O2oIntlImageBrowserHelper();
        }
        return mO2oIntlImageBrowserHelper;
    }

    public void bindImage(
            ImageView imageView, String imageUrl, int defaultImage,
            int imageWidth, int imageHeight, String bizType
          ) {
        bindImage(imageView, imageUrl, defaultImage, imageWidth, imageHeight, bizType, null);

    }

    @SuppressLint("DefaultLocale")
    public void bindImage(
            ImageView imageView, String imageUrl, int defaultImage,
            int imageWidth, int imageHeight, String bizType,
            HashMap<String, String> extMap
    ) {
        // A caller-supplied map is modified in place, and its "cc" entry is overwritten with the
        // current city code.
        if (extMap == null) {
            extMap = new HashMap<>();
        }
        String cityCode = getCurrentCityCode();
        extMap.put("cc", cityCode);
        // Negative sizes are clamped to 0, so they neither trigger resizing nor reach the
        // underlying helper.
        imageWidth = imageWidth < 0 ? 0 : imageWidth;
        imageHeight = imageHeight < 0 ? 0 : imageHeight;
        // Resizes only when at least one dimension is positive and the URL contains either host;
        // for example, width 200 and height 0 append
        // "?x-oss-process=image/resize,m_mfit,w_200,h_0".
        if ((imageWidth > 0 || imageHeight > 0)
                && imageUrl != null
                && (imageUrl.contains(ZOS_FILTER_HOST) || imageUrl.contains(G_FILTER_HOST))) {
            String formatStr = "?x-oss-process=image/resize,m_mfit,w_%d,h_%d";//$NON-NLS-1$
            // Locale.US keeps the numbers in ASCII digits regardless of the device locale.
            String cropImageUrlfix = String.format(Locale.US, formatStr, imageWidth, imageHeight);
            String cropImageUrl = imageUrl + cropImageUrlfix;
            imageUrl = cropImageUrl;
        }
        LogCatLog.d(TAG, String.format("url=%s, cityCode=%s", imageUrl, cityCode));//$NON-NLS-1$
        ImageBrowserHelper.getInstance().bindImage(
                imageView, imageUrl, defaultImage, imageWidth, imageHeight, bizType, extMap);
    }

}
