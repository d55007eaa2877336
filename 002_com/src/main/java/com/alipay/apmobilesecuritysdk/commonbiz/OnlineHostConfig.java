/*
 * Maps the gateway URL from DefaultConfig to a numeric environment code and also exposes the raw
 * URL. The singleton instance holds no state, since every other member is static.
 */
package com.alipay.apmobilesecuritysdk.commonbiz;

import android.content.Context;

import com.alipay.mobile.framework.service.common.impl.DefaultConfig;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

public class OnlineHostConfig {
    private static OnlineHostConfig instance=new OnlineHostConfig();


    public static int getGatewayType(Context context) {
        int i = 0;
        DefaultConfig config = new DefaultConfig();
        String url = config.getUrl();
        // Substrings are tested in order and the first match wins. For example, a URL containing
        // "mobilegwpre." yields 2, while an unmatched or rejected URL yields 0.
        if (CommonUtils.b(context) && CommonUtils.c(url)) {
            if (url.contains("mobilegw.aaa.")) {
                i = 4;
            } else if (url.contains("mobilegw-1-64.test.")) {
                i = 3;
            } else if (url.contains("mobilegwpre.")) {
                i = 2;
            } else if (url.contains("mobilegw.stable.")) {
                i = 1;
            }
            return i;
        }
        return i;
    }

    public static OnlineHostConfig getInstance(){ return instance;}


    public static String getHostUrl() {


        String url = new DefaultConfig().getUrl();
        if (!CommonUtils.c(url)) {
            url = "";
        }
        return url;
    }



}
