/*
 * Opens scheme links, web pages and mini apps through framework services that are looked up on
 * each call. Scheme URIs go to the scheme service. Web URLs are normalised and packed with display
 * flags into an H5 bundle for the H5 service. Mini apps are started by id from the launcher
 * context. Each path does nothing when its service or its input is missing, and only the mini-app
 * path catches exceptions.
 */
package com.alipay.android.render.engine.utils;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Listener;
import com.alipay.mobile.h5container.service.H5Service;

public class LinkJumper {

    /**
     * Does nothing when no scheme service is registered; otherwise the parsed URI is passed on
     * unchanged.
     */
    public static void openUri(String uri) {
        SchemeService schemeService = (SchemeService)MicroServiceUtil.getMicroService(SchemeService.class);
        if(schemeService != null) {
            schemeService.process(Uri.parse(uri));
        }

    }

    public static void startH5Page(String url, boolean showTitleBar, boolean showToolBar, boolean showLoading) {
        startH5PageWithListener(url, showTitleBar, showToolBar, showLoading, (String)null, (H5Listener)null);
    }

    /**
     * When dt is not empty it is passed on together with rt set to NO, and the listener is handed
     * to the bundle as given, null included.
     */
    public static void startH5PageWithListener(String url, boolean showTitleBar, boolean showToolBar, boolean showLoading, String dt, H5Listener listener) {
        H5Service h5Service = (H5Service)MicroServiceUtil.getMicroService(H5Service.class);
        if(h5Service != null) {
            if(!TextUtils.isEmpty(url)) {
                url = url.trim();
                if(!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }

                Bundle params = new Bundle();
                H5Bundle h5Bundle = new H5Bundle();
                params.putString("u", url);
                // Boolean flags travel as the strings YES and NO under short keys.
                params.putString("st", showTitleBar?"YES":"NO");
                params.putString("sb", showToolBar?"YES":"NO");
                params.putString("sl", showLoading?"YES":"NO");
                if(!TextUtils.isEmpty(dt)) {
                    params.putString("dt", dt);
                    params.putString("rt", "NO");
                }
                h5Bundle.setParams(params);
                h5Bundle.addListener(listener);
                // The page is started on top of whichever app is currently running topmost.
                h5Service.startPage(LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp(), h5Bundle);
            }
        }
    }

    public static void startH5PageWithDefaults(String url) {
        startH5Page(url, true, true, true);
    }


    public static void startMiniApp(String appId) {
        LoggerUtils.logErrorMessage("LinkJumper", "appId:###" + appId);
        if (!TextUtils.isEmpty(appId)) {
            try {
                // The launching app id is fixed and the target is the given appId; a failure to
                // start is logged, not thrown.
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("20001688", appId, null);
            }catch (Exception e) {
                LoggerUtils.logError("LinkJumper", e);
            }

        }
    }
}
