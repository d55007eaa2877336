/*
 * Context wrapper whose getResources returns the resources of a named framework bundle instead of
 * the base context's own.
 */
package com.belrovia.wealth.stock.common.Utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MyContextWrapper extends ContextThemeWrapper {

    private Resources resources;

    public MyContextWrapper(Context base) {
        super(base, -1);
    }

    @Override
    public Resources getResources() {
        // The bundle resources are looked up on the first call and cached in the field for every
        // later call.
        if (resources == null) {
            resources = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-stock");
        }
        return resources;
    }
}
