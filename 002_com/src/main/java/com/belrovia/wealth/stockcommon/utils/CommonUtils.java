/*
 * Helpers for building and dispatching scheme URLs. getActionURL turns a remote URL template into
 * a concrete URL, or falls back to the default chart-detail scheme from SchemeUtils.
 * getSchemaHeader picks the scheme prefix from StockCompat.isAlipay(), and JumpHelper builds its
 * URLs with it. Both jump methods look up the SchemeService from the launcher's micro-application
 * context and hand it a parsed Uri. One rewrites the URL through SchemeUtils.replaceUrl first, and
 * the other passes it unchanged.
 */
package com.belrovia.wealth.stockcommon.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.List;

public class CommonUtils {
    private static final String TAG = "CommonUtils";

    /**
     * get action uri from remote config info, replacing the "{...}" part with the stock app id
     */
    public static String getActionURL(String url) {
        // Starts empty, but every branch below assigns it, so the method never returns an empty
        // string.
        String actionURL = "";
        // A null or empty template goes straight to the default scheme, with no app id lookup.
        if (TextUtils.isEmpty(url)) {
            actionURL = SchemeUtils.getMarketChartDetailSchema();
            LoggerFactory.getTraceLogger().warn(TAG, "onCreate->remote url is null or empty, return, use default url: " + actionURL);
        } else {
            String appId = Constants.getStockAppId();
            LoggerFactory.getTraceLogger().debug(TAG, "onCreate->get app id: " + appId);
            try {
                // Both a '{' and a '}' must be present; otherwise the template is rejected and the
                // default scheme is used.
                if (!TextUtils.isEmpty(url) && url.contains("{") && url.contains("}")) {
                    actionURL = url.substring(0, url.indexOf("{")) + appId +
                            url.substring(url.indexOf("}") + 1, url.length());
                    LoggerFactory.getTraceLogger().debug(TAG, "onCreate->action url is valid, url is: " + actionURL);
                } else {
                    LoggerFactory.getTraceLogger().debug(TAG, "onCreate->action url is invalid, url is: " + url);
                    actionURL = SchemeUtils.getMarketChartDetailSchema();
                    LoggerFactory.getTraceLogger().debug(TAG, "onCreate->action url is invalid, use default url: " + actionURL);
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().print(TAG, e.getMessage());
                actionURL = SchemeUtils.getMarketChartDetailSchema();
            }
        }
        return actionURL;
    }

    public static String getSchemaHeader() {
        String schemaHeader = "afwealth";
        if (StockCompat.isAlipay()) {
            schemaHeader = "alipays";
        }
        return schemaHeader;
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        // True when at least one activity resolves the intent, queried with no flags.
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list =
                packageManager.queryIntentActivities(intent,
                        0);
        LoggerFactory.getTraceLogger().debug(TAG, "query intent activities: " + list.size());
        return list.size() > 0;
    }

    public static void jumpToActivityBySchemeUrl(String schemeUrl) {
        // A null or empty URL is ignored. Otherwise the URL passes through SchemeUtils.replaceUrl
        // before the SchemeService handles it.
        if (!TextUtils.isEmpty(schemeUrl)) {
            MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            SchemeService schemeService = (SchemeService) context.findServiceByInterface(SchemeService.class.getName());
            String ofUrl = SchemeUtils.replaceUrl(schemeUrl);
            schemeService.process(Uri.parse(ofUrl));
        }
    }

    public static void jumpToPageBySchemeUrl(String schemeUrl) {
        // Same as jumpToActivityBySchemeUrl, but the URL reaches the SchemeService exactly as
        // given.
        if (!TextUtils.isEmpty(schemeUrl)) {
            MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            SchemeService schemeService = (SchemeService) context.findServiceByInterface(SchemeService.class.getName());
            String ofUrl = schemeUrl;
            schemeService.process(Uri.parse(ofUrl));
        }
    }

}
