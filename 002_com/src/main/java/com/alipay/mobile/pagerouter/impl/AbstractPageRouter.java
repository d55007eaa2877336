/*
 * Base for routers that serve both as an activity router and as a page router, plus a static
 * helper that copies string parameters into an Android Bundle.
 */
package com.alipay.mobile.pagerouter.impl;

import android.os.Bundle;

import com.alipay.mobile.pagerouter.api.PageRouter;
import com.alipay.mobile.quinox.api.activity.ActivityRouter;

import java.util.Map;

public abstract class AbstractPageRouter implements ActivityRouter, PageRouter {

    public static void mergeParams(Map<String, String> params, Bundle bundle) {
        if (null == params || null == bundle) {
            return;
        }
        // If the bundle holds a nested "mExtras" bundle, each parameter is written into it as well
        // as into the top-level bundle. A duplicate key overwrites the earlier value in both.
        Bundle mExtras = bundle.getBundle("mExtras");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
            if (null != mExtras) {
                mExtras.putString(entry.getKey(), entry.getValue());
            }
        }
        // When no "mExtras" bundle was present, this stores null under that key.
        bundle.putBundle("mExtras", mExtras);
    }
}
