/*
 * Static helpers for the scan screens. They cover pixel sizes, a fixed app-info map, clipboard
 * copy, opening URLs or schemes through framework services, launching an app, and checking URL
 * prefixes. None of them keeps state between calls.
 */
package com.alipay.mobile.scan.util;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.service.H5Service;

import java.util.HashMap;
import java.util.Map;

public final class ScanUtils {
    private static String TAG = "Utilz";

    /**
     * Looks up the platform's status_bar_height dimension. getIdentifier returns 0 when it is
     * missing, so the method then returns 0.
     */
    public static int getStatusBarHeight(Context context) {
        int height = 0;
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            height = context.getResources().getDimensionPixelSize(identifier);
        }
        return height;
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at
        // density 1.5 gives 15.5, which becomes 15. 3 dp at density 2.75 gives 8.75, which becomes
        // 8.
        return (int) ((((float) dp) * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static Map<String, String> getAppInfoParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("version", AppInfo.getInstance().getmProductVersion());
        hashMap.put("appid", "alipay");
        hashMap.put("system", "android");
        return hashMap;
    }

    /**
     * Does nothing when context is null or text is null or empty.
     */
    public static void copyToClipboard(Context context, String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
        }
    }

    /**
     * The URL is percent-encoded before it is appended as the url parameter, so "a b" is sent as
     * "a%20b". Empty or null URLs are ignored.
     */
    public static void openAlipayWebUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName())).process(Uri.parse("alipays://platformapi/startapp?appId=20000067&showTitleBar=YES&showToolBar=NO&url=" + Uri.encode(url)));
        }
    }

    /**
     * Returns silently on an empty URL or a null app. Logs a warning if the H5 service is missing.
     * Otherwise it opens the page with the title bar hidden and the toolbar shown.
     */
    public static void openUrlWithH5Service(String url, MicroApplication microApplication) {
        if (!TextUtils.isEmpty(url) && microApplication != null) {
            H5Service h5Service = (H5Service) microApplication.getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
            if (h5Service == null) {
                ScanLogger.warn2("openurl", "failed to get service!");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("showTitleBar", "NO");
            bundle.putString("showToolBar", "YES");
            h5Service.startWebActivity(microApplication, bundle);
        }
    }

    /**
     * The third argument passes no launch params. A load failure is logged and not rethrown.
     */
    public static void goBill2() {
        try {
            AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000053", "20000003", null);
        } catch (AppLoadException e) {
            ScanLogger.errorWithException(TAG, "goBill()", e);
        }
    }

    /**
     * Skips empty or null schemes. The service lookup result is used without a null check.
     */
    public static void processScheme(String scheme) {
        if (!TextUtils.isEmpty(scheme)) {
            ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName())).process(Uri.parse(scheme));
        }
    }

    /**
     * Skips the call when the scheme service is absent. The scheme string itself is not checked
     * before Uri.parse.
     */
    public static void processSchemeIfAvailable(String scheme) {
        SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
        if (schemeService != null) {
            schemeService.process(Uri.parse(scheme));
        }
    }

    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url) || url.indexOf("http") != 0) {
            return false;
        }
        return true;
    }

    public static boolean isAlipayUrl(String url) {
        if (TextUtils.isEmpty(url) || url.indexOf("alipay") != 0) {
            return false;
        }
        return true;
    }
}
