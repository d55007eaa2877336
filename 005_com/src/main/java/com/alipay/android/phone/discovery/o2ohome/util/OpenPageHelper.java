/*
 * Static entry points into the micro-application framework: typed service lookup, and opening a
 * scheme, a URL, an Activity or an app. goUrl sends strings that start with "alipay" to the
 * SchemeService and every other string to an H5 page started from the top running app.
 * startActivity also launches from the top running app.
 */
package com.alipay.android.phone.discovery.o2ohome.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;

public class OpenPageHelper {
    private static final String TAG = "o2ohome.util.OpenPageHelper";

    /**
     * Unchecked cast to the caller's expected type T, so a mismatch between tClass and T surfaces
     * only at the call site as a ClassCastException.
     */
    public static <T extends ExternalService> T getExtServiceByInterface(Class<?> tClass) {
        return AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(tClass.getName());
    }

    public static void goScheme(String param) {
        LoggerFactory.getTraceLogger().debug(TAG, "goScheme: " + param);
        ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName())).process(Uri.parse(param));
    }

    public static void goUrl(String param) {
        LoggerFactory.getTraceLogger().debug(TAG, "goUrl: " + param);
        // The prefix test is case-sensitive, and any string with this prefix takes the scheme
        // path; a null param throws here.
        if (param.startsWith("alipay")) {
            ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName())).process(Uri.parse(param));
            return;
        }
        H5Service h5Service = (H5Service) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
        H5Bundle bundle = new H5Bundle();
        Bundle params = new Bundle();
        // The page URL travels under the "u" key of the H5 parameters bundle.
        params.putString("u", param);
        bundle.setParams(params);
        h5Service.startPage(AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp(), bundle);
    }

    public static void startActivity(Intent intent) {
        MicroApplicationContext microContext = AlipayApplication.getInstance().getMicroApplicationContext();
        microContext.startActivity(microContext.findTopRunningApp(), intent);
    }

    /**
     * Passes the app id, start parameter and bundle unchanged to the framework.
     */
    public static void startApp(String appId, String startParam, Bundle params) {
        AlipayApplication alipayApplication = AlipayApplication.getInstance();
        alipayApplication.getMicroApplicationContext().startApp(appId, startParam, params);
    }
}
