/*
 * Opens an http URL inside the H5 container app by packing the URL and display flags into a Bundle
 * and asking the micro-application context to start that app, with the top-most app as the source.
 * Caller params are copied into the same Bundle after the defaults.
 */
package com.alipay.mobile.beehive.audio.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.MicroApplication;

import java.util.Iterator;
import java.util.Map;

public class UrlJumper {

    private static final String H5CONTAINER_APP_ID = "20000067";
    private static final String HTTP_PREFIX = "http";

    private static BundleLogger sLogger = BundleLogger.getLogger(UrlJumper.class);

    private static String getTopAppId() {
        MicroApplication topApplication = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication();
        if(topApplication!= null){
            return topApplication.getAppId();
        }
        // Returns an empty id rather than null when no app is on top.
        return "";
    }

    public static void jumpHtml(String url, Map<String, String> params) {
        // Only the http prefix is checked, so https also passes, and other schemes are logged and
        // ignored.
        if (TextUtils.isEmpty(url) || !url.startsWith(HTTP_PREFIX)) {
            sLogger.d("jumpHtml url is not http type,url = " + url);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("u", url);
        bundle.putString("st", "YES");
        bundle.putString("sb", "NO");
        bundle.putString("appId", H5CONTAINER_APP_ID);
        if (params != null && !params.isEmpty()) {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> param = iterator.next();
                // Because these are put after the defaults, a param keyed u, st, sb or appId
                // replaces the preset value.
                bundle.putString(param.getKey(), param.getValue());
            }

        }
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(getTopAppId(), H5CONTAINER_APP_ID, bundle);
     }

}
