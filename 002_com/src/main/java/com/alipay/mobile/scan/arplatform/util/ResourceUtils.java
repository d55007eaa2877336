/*
 * Looks up Android resources through the host application's bundle context, by bundle name. Each
 * typed getter resolves the arplatform bundle's Resources again on every call, with no caching,
 * and reads the given id from it. getDrawableIdInScanBundleByName instead looks up a drawable id
 * by name in the scan bundle.
 */
package com.alipay.mobile.scan.arplatform.util;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

import com.alipay.mobile.framework.AlipayApplication;

public class ResourceUtils {

    public static final String TAG = "ResourceUtils";

    private static final String BUNDLE_NAME = "android-phone-wallet-arplatform";

    private static final String DRAWABLE_TEXT = "drawable";

    private static final String SCAN_BUNDLE_PKG_NAME = "com.alipay.mobile.scan";

    private static final String SCAN_BUNDLE_NAME = "android-phone-wallet-scan";

    /**
     * get current bundle resource
     */
    public static Drawable getDrawable(int resId) {
        // resId must exist in the arplatform bundle; Resources throws NotFoundException for an id
        // it does not contain.
        Resources resources = getResourcesByBundleName(BUNDLE_NAME);
        return resources.getDrawable(resId);
    }

    /**
     * get current bundle resource
     */
    public static XmlResourceParser getAnimation(int resId) {
        Resources resources = getResourcesByBundleName(BUNDLE_NAME);
        return resources.getAnimation(resId);
    }

    /**
     * get current bundle resource
     */
    public static int getColor(int resId) {
        Resources resources = getResourcesByBundleName(BUNDLE_NAME);
        return resources.getColor(resId);
    }

    /**
     * get current bundle resource
     */
    public static float getDimen(int resId) {
        Resources resources = getResourcesByBundleName(BUNDLE_NAME);
        return resources.getDimension(resId);
    }

    /**
     * get current bundle resource
     */
    public static XmlResourceParser getLayout(int resId) {
        Resources resources = getResourcesByBundleName(BUNDLE_NAME);
        return resources.getLayout(resId);
    }

    /**
     * get current bundle resource
     */
    public static CharSequence getText(int resId) {
        Resources resources = getResourcesByBundleName(BUNDLE_NAME);
        return resources.getText(resId);
    }

    /**
     * load {@link Resources} by bundle name
     */
    public static Resources getResourcesByBundleName(String bundleName) {
        // If the bundle context returns no Resources for the name, every getter above fails with a
        // NullPointerException.
        return AlipayApplication.getInstance().getBundleContext().getResourcesByBundle(bundleName);
    }
    
    /**
     * 从扫码bundle中获取drawable资源
     */
    public static int getDrawableIdInScanBundleByName(String drawableName) {
        Resources resources = getResourcesByBundleName(SCAN_BUNDLE_NAME);
        // getIdentifier returns 0 when package com.alipay.mobile.scan has no drawable of that
        // name, so callers must check for 0.
        return resources.getIdentifier(drawableName, DRAWABLE_TEXT, SCAN_BUNDLE_PKG_NAME);
    }
}
