package com.alipay.mobile.nebula.log;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5PageData;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * Writes the container's performance records through the app's H5LogProvider; without one,
 * nothing is written.
 */
public class H5Logger {

    /**
     * A performance record whose fourth parameter also carries the page's unite params, joined by
     * "^" as the records' own "key=value" pairs are.
     */
    public static void performanceLoggerV2(String seedId, String param1, String param2, String param3, String param4,
                                           String bizType, String uniteParam, String logLevel) {
        H5LogProvider logProvider = (H5LogProvider) H5Utils.getProvider(H5LogProvider.class.getName());
        if (logProvider == null) {
            return;
        }
        String param = param4;
        if (!TextUtils.isEmpty(uniteParam)) {
            param = TextUtils.isEmpty(param4) ? uniteParam : param4 + "^" + uniteParam;
        }
        logProvider.performanceLogger(seedId, param1, param2, param3, param, bizType, logLevel);
    }

    /**
     * The page's app id and url as "appId=...^url=..."; the app id comes from the start params
     * when the page data has none.
     */
    public static String getUniteParam4(H5PageData pageData, Bundle params) {
        String appId = pageData.getAppId();
        if (TextUtils.isEmpty(appId) && params != null) {
            appId = params.getString("appId");
        }
        return "appId=" + appId + "^url=" + pageData.getPageUrl();
    }
}
