/*
 * Resolves resources and strings from the named bundle through the framework's bundle context, so
 * callers need no Context of their own.
 */
package com.alipay.android.phone.publicplatform.common.api;

import android.content.res.Resources;

import com.alipay.mobile.framework.AlipayApplication;

/**
 * Context Utils
 *
 */
public class ContextUtils {

    private static final String BUNDLE_NAME = "android-phone-wallet-publicplatformcommon";

    public static Resources getResources() {
        // Each call looks the bundle up again; nothing is cached here.
        return AlipayApplication.getInstance().getBundleContext().getResourcesByBundle(BUNDLE_NAME);
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

}
