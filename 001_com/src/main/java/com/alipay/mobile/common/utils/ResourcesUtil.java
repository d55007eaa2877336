/*
 * Loads drawables and strings from the resources of one fixed bundle, set in the static
 * initialiser, rather than from the host app's resources.
 */
package com.alipay.mobile.common.utils;

import android.graphics.drawable.Drawable;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public class ResourcesUtil {
    private static String bundleName;
    private static final String TAG = "ResourcesUtil";
    static {
        bundleName = "android-phone-wallet-accountauthbiz";
    }

    /**
     * Returns null if any step of the lookup throws, including a missing bundle or resource id.
     */
    public static Drawable getDrawable(int id){
        Drawable drawable = null;
        try {
            drawable =  AlipayApplication.getInstance().getBundleContext().getResourcesByBundle(bundleName).getDrawable(id);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "securityappbiz get string resource by bundle name error");
        }
        return drawable;
    }
    
    /**
     * Returns an empty string, not null, when the lookup throws, so callers can use the result
     * directly.
     */
    public static String getString(int id){
        String result = "";
        try {
            result = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle(bundleName).getString(id);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "accountauthbiz get string resource by bundle name error");
        }
        return result;
    }
}
