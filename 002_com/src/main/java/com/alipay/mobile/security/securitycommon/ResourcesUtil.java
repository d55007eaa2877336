/*
 * Looks up Android resources that belong to a named bundle through the Alipay bundle context.
 * Failures are logged and answered with a fallback: the application's own Resources, 0 for a
 * dimension, or an empty string.
 */
package com.alipay.mobile.security.securitycommon;

import android.content.res.Resources;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public class ResourcesUtil {
    private static final String TAG = "ResourcesUtil";
    /**
     * Default bundle used by the no-argument lookup and by getDimen and getString.
     */
    private static String bundleName = "android-phone-wallet-accountauthbiz";

    public static final String ALIUSER_BUNDLE_NAME = "android-phone-securitycommon-aliuser";
    
    public static Resources getBundleResources() {
        Resources resources;
        try {
            resources = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle(bundleName);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "accountauthbiz get string resource by bundle name error");
            resources = AlipayApplication.getInstance().getApplicationContext().getResources();
        }
        return resources;
    }

    public static Resources getBundleResources(String bundleName) {
    	Resources resources;
		try {
			resources = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle(bundleName);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error(TAG, " get string resource by bundle name error");
			resources = AlipayApplication.getInstance().getApplicationContext().getResources();
		}
		return resources;
    }

    public static int getDimen(int resId) {
        int padding = 0;
        try {
            Resources resources = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle(bundleName);
            // Pixel offset, so the dimension is truncated to an int; any failure, including an
            // unknown id, leaves 0.
            padding = resources.getDimensionPixelOffset(resId);

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "accountauthbiz get string resource by bundle name error");
        }
        return padding;
    }

    public static String getString(int resId) {
        // Empty string is the result when the bundle or the id cannot be resolved.
        String str = "";
        try {
            Resources resources = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle(bundleName);
            str = resources.getString(resId);

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "accountauthbiz get string resource by bundle name error");
        }
        return str;
    }

}
