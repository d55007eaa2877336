/*
 * Routes URLs, schemes and intents through the framework's micro-application services and stamps
 * each navigation with the current dtLogMonitor trace value. executeUrl gives the URL to the page
 * router first, then falls back to goScheme for alipays: links or to goUrl, which opens an H5
 * page, for everything else. The scheme and H5 paths call mergeDtLogMonitor, and the startActivity
 * helpers copy the trace value into the intent, only when the target lacks one. Service lookups go
 * through the application's MicroApplicationContext. The client version and the low-end-device
 * flag are computed once and kept in static fields.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.monitor.DtLogMonitor;
import com.alipay.android.phone.o2o.o2ocommon.util.monitor.DtLogUtils;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.LowEndDeviceUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.CommonService;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.lorrezo.android.abintellegince.api.PageRouterService;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class AlipayUtils {
    /**
     * Cache for getClientVersion; while it is empty, the next call reads the package version
     * again. It is public, so a value set here from outside is returned as is.
     */
    public static String clientVersion = "";

    /**
     * Null until the first isLowEndDevice call, then holds the decided answer for the rest of the
     * process.
     */
    private static Boolean sIsLowDevice;

    public static final String KEY_APP_CLEAR_TOP = "appClearTop";

    /**
     * The page router gets the first try. Status codes 200, 201, 302 and 500 count as handled and
     * end the call; any other result, a thrown error or a missing router sends the URL to goScheme
     * or goUrl. Null, empty and one-character URLs are ignored.
     */
    public static void executeUrl(String url) {
        if (TextUtils.isEmpty(url) || url.length() < 2) {
            return;
        }

        // Lower-cased before the merge, so the scheme test below looks at the caller's URL; the
        // test is case-insensitive, so ALIPAYS: also takes the scheme path.
        String lowCaseUrl = url.toLowerCase();
        int status = 0;
        PageRouterService routerService = getExtServiceByInterface(PageRouterService.class);
        if (routerService != null) {
            try {
                Bundle options = new Bundle();
                options.putBoolean("showOptionMenu", true);
                String mergedUrl = mergeDtLogMonitor(url);
                // Reassigned so that the fallback call and the error log both see the URL with the
                // trace value already merged.
                url = mergedUrl;
                LoggerFactory.getTraceLogger().debug("AlipayUtils.executeUrl",
                        "url=" + mergedUrl);
                status = routerService.startPage(null, mergedUrl, options);
                LoggerFactory.getTraceLogger().debug("AlipayUtils.executeUrl",
                        "routerService result=" + status);
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("AlipayUtils.executeUrl", throwable);
                LoggerFactory.getTraceLogger().error("AlipayUtils.executeUrl", "routerService exception with url=" + url);
            }
        }
        // Example: a router result of 404 or 0 falls through to the fallback, while 302 ends here.
        if (!(status > 0 && (status == 200 || status == 201 || status == 302 || status == 500))) {
            if (lowCaseUrl.startsWith("alipays:")) {
                goScheme(url);
            } else {
                goUrl(url);
            }
        }
    }

    /**
     * Skips the router and sends the URL straight to the scheme or H5 handler. A null map uses the
     * single-argument overloads, while an empty map still goes to the two-argument ones.
     */
    public static void executeUrl(String url, Map<String, String> params) {
        if (TextUtils.isEmpty(url) || url.length() < 2) {
            return;
        }

        if (url.toLowerCase().startsWith("alipays:")) {
            if (params == null) {
                goScheme(url);
            } else {
                goScheme(url, params);
            }
        } else {
            if (params == null) {
                goUrl(url);
            } else {
                goUrl(url, params);
            }
        }
    }

    /**
     * Looks the service up by the interface's fully qualified name and casts it unchecked to the
     * caller's expected type, so a wrong type argument only fails with ClassCastException where
     * the result is assigned.
     */
    public static <T extends CommonService> T findServiceByInterface(Class<?> serviceType) {
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        return (T) microApplicationContext.findServiceByInterface(serviceType.getName());
    }

    /**
     * Keeps only the first three dot-separated parts of versionName, so 10.1.38.2000 becomes
     * 10.1.38. A name with fewer than three parts throws inside the try and is logged. The cache
     * then stays empty, so an empty string is returned and the next call tries again.
     */
    public static String getClientVersion() {
        if (!TextUtils.isEmpty(clientVersion)) {
            return clientVersion;
        }
        Application app = AlipayApplication.getInstance().getApplicationContext();
        try {
            PackageManager packageManager = app.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(app.getPackageName(), 0);
            String[] versions = packageInfo.versionName.split("\\.");

            clientVersion = versions[0] + "." + versions[1] + "." + versions[2];
        } catch (Throwable t) {
            LogCatLog.printStackTraceAndMore(t);
        }
        return clientVersion;
    }

    /**
     * Same lookup as findServiceByInterface, bound to ExternalService instead; callers in this
     * class check the result for null.
     */
    public static <T extends ExternalService> T getExtServiceByInterface(Class<?> serviceType) {
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        return (T) microApplicationContext.findServiceByInterface(serviceType.getName());
    }

    /**
     * Loads the font from the app assets on every call; no Typeface is kept here.
     */
    public static Typeface getFjallFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/FjallaOneRegular.ttf");
    }

    /**
     * Returns null when the auth service is missing or has no user.
     */
    public static UserInfo getUserInfo() {
        AuthService authService = getExtServiceByInterface(AuthService.class);
        if (authService != null && authService.getUserInfo() != null) {
            return authService.getUserInfo();
        }
        return null;
    }

    /**
     * Merges the trace value into the URL and hands the parsed URI to the scheme service. The URL
     * is logged before and after the merge.
     */
    public static void goScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        LoggerFactory.getTraceLogger().debug("AlipayUtils", url);

        SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SchemeService.class.getName());
        url = mergeDtLogMonitor(url);
        LoggerFactory.getTraceLogger().debug("AlipayUtils", url);
        schemeService.process(Uri.parse(url));
    }

    /**
     * Appends each entry as an encoded query pair in the map's iteration order, then merges the
     * trace value and processes the URL as goScheme(String) does.
     */
    public static void goScheme(String url, Map<String, String> params) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        for (Entry<String, String> entry : params.entrySet()) {
            if (url.contains("?")) {
                url += "&" + Uri.encode(entry.getKey()) + "=" + Uri.encode(entry.getValue());
            } else {
                url += "?" + Uri.encode(entry.getKey()) + "=" + Uri.encode(entry.getValue());
            }
        }

        LoggerFactory.getTraceLogger().debug("AlipayUtils", url);
        SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SchemeService.class.getName());
        url = mergeDtLogMonitor(url);
        LoggerFactory.getTraceLogger().debug("AlipayUtils", url);
        schemeService.process(Uri.parse(url));
    }

    /**
     * Opens the URL with no extra page parameters.
     */
    public static void goUrl(String url) {
        goUrl(url, null);
    }

    /**
     * Builds the H5 start parameters: each map entry becomes a string extra, the URL goes under
     * "url" and the option menu is shown. Nothing happens when no H5Service is found.
     */
    public static void goUrl(String url, Map<String, String> params) {
        if (TextUtils.isEmpty(url) || url.length() < 2) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("showOptionMenu", true);
        boolean hasTraceId = false;
        if (params != null && !params.isEmpty()) {
            Iterator<Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Entry<String, String> entry = (Entry<String, String>) iterator.next();
                bundle.putString(entry.getKey(), entry.getValue());
                // A caller-supplied dtLogMonitor entry already puts the trace value in the bundle,
                // so the URL is then left unmerged.
                if ("dtLogMonitor".equals(entry.getKey())) {
                    hasTraceId = true;
                }
            }
        }
        String targetUrl = url;
        if (!hasTraceId) {
            targetUrl = mergeDtLogMonitor(targetUrl);
            LoggerFactory.getTraceLogger().debug("AlipayUtils", targetUrl);
        }
        // Written after the map entries, so a "url" key in the map is overwritten by the target
        // URL.
        bundle.putString("url", targetUrl);
        H5Bundle h5Bundle = new H5Bundle();
        h5Bundle.setParams(bundle);
        H5Service h5service = getExtServiceByInterface(H5Service.class);
        if (h5service != null) {
            // The page opens inside the top running micro application.
            h5service.startPage(AlipayApplication.getInstance().getMicroApplicationContext()
                    .findTopRunningApp(), h5Bundle);
        }
    }

    /**
     * Decided once per process. A config value of "1" under the key checked below takes the
     * logging context's flag; any other or missing value uses LowEndDeviceUtil.
     */
    public static boolean isLowEndDevice() {
        if (sIsLowDevice == null) {
            if (String.valueOf("1").equals(GlobalConfigHelper.getConfigValue("O2O_USE_ALIPAY_LOWEND_DEVICE"))) {
                sIsLowDevice = LoggerFactory.getLogContext().isLowEndDevice();
            } else {
                sIsLowDevice = LowEndDeviceUtil.isLowEndDevices(AlipayApplication.getInstance().getApplicationContext());
            }
            LogCatLog.d("AlipayUtils", Build.MODEL + ", isLowEndDevice: " + sIsLowDevice.toString());
        }
        return sIsLowDevice;
    }

    public static String mergeDtLogMonitor(String url) {
        // 如果当前环境有 dtLogMonitor
        if (!StringUtils.isEmpty(url)) {
            String currentDtLogMonitor = DtLogMonitor.INSTANCE.getCurrentDtLogMonitor();
            if (!StringUtils.isEmpty(currentDtLogMonitor)) {
                String dtLogMonitor = DtLogUtils.mergeDtLogMonitor(DtLogUtils.getDtLogMonitorFromUrl(url), currentDtLogMonitor);
                // 目标地址没有?
                if (!url.contains("?")) {
                    StringBuilder sb = new StringBuilder(url);
                    sb.append("?");
                    sb.append("dtLogMonitor=").append(dtLogMonitor);
                    return sb.toString();
                    // 目标地址有?，但是没有 dtLogMonitor
                } else if (!url.contains("dtLogMonitor")) {
                    StringBuilder sb = new StringBuilder(url);
                    sb.append("&");
                    sb.append("dtLogMonitor=").append(dtLogMonitor);
                    return sb.toString();
                    // 目标地址有 dtLogMonitor
                } else {
                    return CommonUtils.replaceUrlParam(url, "dtLogMonitor", dtLogMonitor);
                }
            }
        }
        return url;
    }

    /**
     * Copies the current trace value into the intent only when the intent has no dtLogMonitor
     * extra of its own, then starts it from the top running app.
     */
    public static void startActivity(Intent intent) {
        MicroApplicationContext ctx = AlipayApplication.getInstance().getMicroApplicationContext();
        MicroApplication topRunningApp = ctx.findTopRunningApp();
        if (intent != null) {
            String targetDtLogMonitor = intent.getStringExtra("dtLogMonitor");
            String currentDtLogMonitor = DtLogMonitor.INSTANCE.getCurrentDtLogMonitor();
            if (StringUtils.isEmpty(targetDtLogMonitor) && !StringUtils.isEmpty(currentDtLogMonitor)) {
                intent.putExtra("dtLogMonitor", currentDtLogMonitor);
            }
        }
        ctx.startActivity(topRunningApp, intent);
    }

    /**
     * Same trace-value rule as startActivity, but launched from the given Activity, so that
     * Activity's onActivityResult receives requestCode.
     */
    public static void startActivityForResult(final Activity activity, Intent intent, final int requestCode) {
        if (intent != null) {
            String targetDtLogMonitor = intent.getStringExtra("dtLogMonitor");
            String currentDtLogMonitor = DtLogMonitor.INSTANCE.getCurrentDtLogMonitor();
            if (StringUtils.isEmpty(targetDtLogMonitor) && !StringUtils.isEmpty(currentDtLogMonitor)) {
                intent.putExtra("dtLogMonitor", currentDtLogMonitor);
            }
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same trace-value rule again, launched through the framework context on behalf of the given
     * micro application.
     */
    public static void startActivityForResult(MicroApplication app, final Intent intent, int requestCode) {
        MicroApplicationContext ctx = AlipayApplication.getInstance().getMicroApplicationContext();
        if (intent != null) {
            String targetDtLogMonitor = intent.getStringExtra("dtLogMonitor");
            String currentDtLogMonitor = DtLogMonitor.INSTANCE.getCurrentDtLogMonitor();
            if (StringUtils.isEmpty(targetDtLogMonitor) && !StringUtils.isEmpty(currentDtLogMonitor)) {
                intent.putExtra("dtLogMonitor", currentDtLogMonitor);
            }
        }
        ctx.startActivityForResult(app, intent, requestCode);
    }

    /**
     * Passes the call straight to the framework context; no trace value is added here.
     */
    public static void startApp(String appId, String params, Bundle bundle) {
        AlipayApplication.getInstance().getMicroApplicationContext().startApp(appId, params, bundle);
    }
}
