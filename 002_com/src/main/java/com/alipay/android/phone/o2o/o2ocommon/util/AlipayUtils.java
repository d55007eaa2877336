/*
 * Static helpers that route navigation and activity starts through the micro-application framework
 * and carry tracking data along. Framework services are found by interface name through the
 * application's MicroApplicationContext, and the server-time and user-info helpers depend on that
 * lookup. executeUrl sends a URL with the alipays: prefix to goScheme, which hands it to
 * SchemeService, and any other URL to goUrl, which puts it in a Bundle and opens it as an app or
 * H5 page; both first add the current dtLogMonitor value and tracker parameters. The startActivity
 * and startActivityForResult variants fill in missing dtLogMonitor, srcSpm and srcSem extras
 * before starting. The client version and the low-end flag are cached in static fields after the
 * first lookup.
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
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.monitor.DtLogMonitor;
import com.alipay.android.phone.o2o.o2ocommon.util.monitor.DtLogUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.SemMonitorWrap;
import com.alipay.mobile.common.logging.util.LowEndDeviceUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.CommonService;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.common.TimeService;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.monitor.track.spm.TrackerHelper;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.Map;

public class AlipayUtils {
    /**
     * Tri-state cache for isLowEndDevice: null until the first call computes it, then the stored
     * answer for the rest of the process.
     */
    private static Boolean  lowEndDevice = null;

    public final static String KEY_APP_CLEAR_TOP = "appClearTop";

    public static void executeUrl(String url) {
        executeUrl(url, null);
    }

    public static void executeUrl(String url, Map<String, String> params) {
        if (!TextUtils.isEmpty(url) && url.length() >= 2) {
            if (url.toLowerCase().startsWith("alipays:")) {
                goScheme(url, params);
            } else {
                goUrl(url, params);
            }
        }
    }

    /**
     * Looks up a registered service by the fully qualified interface name and casts the result
     * unchecked to the caller's type; getServerTime and getStrictServerTime treat a null result as
     * the service being absent.
     */
    public static <T extends CommonService> T findServiceByInterface(Class cls) {
        return (T) AlipayApplication.getInstance().getMicroApplicationContext()
            .findServiceByInterface(cls.getName());
    }

    /**
     * Cache for getClientVersion. It is public and mutable, and getClientVersion returns any
     * non-empty value here as is, without reading the package.
     */
    public static String clientVersion = "";
	/**
     * 获取版本为 大版本.中版本.小版本
     */
    public static String getClientVersion() {
    	if(!TextUtils.isEmpty(clientVersion)){
    		return clientVersion;
    	}
        Application context = AlipayApplication.getInstance()
                .getApplicationContext();

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            String rpcVersion = packageInfo.versionName;
            String[] versionParts = rpcVersion.split("\\.");
            clientVersion = versionParts[0] + "." + versionParts[1] + "." + versionParts[2];
        } catch (Throwable e) {
            O2OLog.getInstance().error("StackTrace", e);
        }
        return clientVersion;
    }

    /**
     * Same lookup as findServiceByInterface, with the result bounded to ExternalService; it is
     * used here for AuthService and H5Service.
     */
    public static <T extends ExternalService> T getExtServiceByInterface(Class cls) {
        return (T) AlipayApplication.getInstance().getMicroApplicationContext()
            .findServiceByInterface(cls.getName());
    }

    /**
     * Each call creates a new Typeface from the asset file; nothing is cached here.
     */
    public static Typeface getFjallFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(),
            "fonts/FjallaOneRegular.ttf");
    }

    /**
     * When TimeService is not registered, this falls back to the device clock, so the value may
     * not be synchronized with the server.
     */
    public static long getServerTime() {
        TimeService timeService = (TimeService) AlipayUtils
            .findServiceByInterface(TimeService.class);
        if (timeService != null) {
            return timeService.getServerTime();
        } else {
            return System.currentTimeMillis();
        }
    }

    /**
     * Unlike getServerTime, this has no device-clock fallback. It returns -1 when no TimeService
     * is registered, so callers must check for -1 before using the value.
     */
    public static long getStrictServerTime() {
        TimeService timeService = (TimeService) AlipayUtils
            .findServiceByInterface(TimeService.class);
        if (timeService != null) {
            return timeService.getServerTime(true);
        } else {
            return -1;
        }
    }

    /**
     * Returns null both when AuthService is missing and when it reports no user, so callers cannot
     * tell the two cases apart.
     */
    public static UserInfo getUserInfo() {
        AuthService authService = (AuthService) AlipayUtils
            .getExtServiceByInterface(AuthService.class);
        if (authService != null && authService.getUserInfo() != null) {
            return authService.getUserInfo();
        } else {
            return null;
        }
    }

    public static void goScheme(String url) {
        goScheme(url, null);
    }

    public static void goScheme(String url, Map<String, String> params) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                url = url + (url.contains("?") ? "&" : "?") + Uri.encode(entry.getKey()) + "=" + Uri.encode(entry.getValue());
            }
        }

        // 传递DtLogMonitor
        url = mergeDtLogMonitor(url);
        // 增加tracker参数
        url = TrackerHelper.instance.mergeTrackerParamToUrl(url);

        SchemeService schemeService = (SchemeService) AlipayApplication.getInstance()
            .getMicroApplicationContext().findServiceByInterface(
                SchemeService.class.getName());
        O2OLog.getInstance().debug("AlipayUtils.goScheme", url);
        // The Uri is parsed only after params, dtLogMonitor and tracker data are in the string, so
        // SchemeService receives the final URL.
        schemeService.process(Uri.parse(url));

    }

    public static void goUrl(String url) {
        goUrl(url, null);
    }


    /**
     * Unlike goScheme, params are not added to the URL. Each one becomes a string extra in the
     * launch Bundle, next to "url" and "showOptionMenu".
     */
    public static void goUrl(String url, Map<String, String> params) {
        if (TextUtils.isEmpty(url) || url.length() < 2) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("showOptionMenu", true);

        boolean hasDtLogMonitor = false;
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
                if ("dtLogMonitor".equals(entry.getKey())) {
                    hasDtLogMonitor = true;
                }
            }
        }
        // If the caller passed its own dtLogMonitor in params, the URL gets no merged
        // dtLogMonitor; the Bundle entry carries the caller's value instead.
        if (!hasDtLogMonitor) {
            // 传递DtLogMonitor
            url = mergeDtLogMonitor(url);
        }

        // 增加tracker参数
        url = TrackerHelper.instance.mergeTrackerParamToUrl(url);
        // Because this comes after the params loop, the tracker-enriched URL replaces any "url"
        // entry supplied in params.
        bundle.putString("url", url);
        try {
            // Starts the app with the given id and no source app. If that throws, the same Bundle
            // is wrapped in an H5Bundle and opened through H5Service above the top running app.
            // When H5Service is also missing, nothing is opened and nothing is logged.
            LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .startApp(null, "20000067", bundle);
            // Logged only when startApp returns normally.
            O2OLog.getInstance().debug("AlipayUtils.goUrl", url);
        } catch (Throwable e) {
            H5Bundle h5Bundle = new H5Bundle();
            h5Bundle.setParams(bundle);
            H5Service h5Service = (H5Service) getExtServiceByInterface(H5Service.class);
            if (h5Service != null) {
                h5Service.startPage(AlipayApplication
                        .getInstance().getMicroApplicationContext().findTopRunningApp(),
                        h5Bundle);
            }
        }


    }

    /**
     * LowEndDeviceUtil is queried once and its answer is logged with the device model; later calls
     * return the cached flag.
     */
    public static boolean isLowEndDevice() {
        if (lowEndDevice == null) {
            lowEndDevice = LowEndDeviceUtil.isLowEndDevices(AlipayApplication.getInstance().getApplicationContext());
            O2OLog.getInstance().debug("AlipayUtils", Build.MODEL + ", isLowEndDevice: " + lowEndDevice.toString());
        }
        return lowEndDevice;
    }

    //向后续页面传递dtlogmonitor参数, 更新原有参数
    public static String mergeDtLogMonitor(String url){
        // The URL is returned unchanged when it is empty or when there is no current dtLogMonitor
        // to pass on.
        if(StringUtils.isEmpty(url)){
            return url;
        }
        String unionDtLogMonitor = DtLogMonitor.INSTANCE.getCurrentDtLogMonitor();
        if(StringUtils.isEmpty(unionDtLogMonitor)){
            return url;
        }
        String paramDtLogMonitor = DtLogUtils.getDtLogMonitorFromUrl(url);
        // Combines the value already in the URL, if there is one, with the current value;
        // DtLogUtils decides how the two are merged.
        String currentDtLogMonitor = DtLogUtils.mergeDtLogMonitor(paramDtLogMonitor, unionDtLogMonitor);

        if(!url.contains("?")){
            StringBuilder sb = new StringBuilder(url);
            sb.append("?");
            sb.append("dtLogMonitor=").append(currentDtLogMonitor);
            url = sb.toString();
        }else if(!url.contains("dtLogMonitor")){
            StringBuilder sb = new StringBuilder(url);
            sb.append("&");
            sb.append("dtLogMonitor=").append(currentDtLogMonitor);
            url = sb.toString();
        }else{
            url = CommonUtils.replaceUrlParam(url, "dtLogMonitor", currentDtLogMonitor);
        }

        return url;
    }

    // 处理spm自动埋点，加入srcSpm参数
    public static void startActivity(Intent intent) {
        // The top running app is resolved first and passed to the framework as the app doing the
        // start.
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        MicroApplication curMicroApp = microApplicationContext.findTopRunningApp();
        // Each extra is filled only when it is absent or empty, so values the caller set are kept.
        // dtLogMonitor is added only when a current value exists, srcSpm comes from the top page's
        // last SPM id, and srcSem comes from SemMonitorWrap. The three startActivityForResult
        // overloads repeat this block, so a change here has to be made in all four.
        if (intent != null) {
            String oldDtLogMonitor = intent.getStringExtra("dtLogMonitor");
            String currentDtLogMonitor = DtLogMonitor.INSTANCE.getCurrentDtLogMonitor();
            if(StringUtils.isEmpty(oldDtLogMonitor) && !StringUtils.isEmpty(currentDtLogMonitor)){
                intent.putExtra("dtLogMonitor", currentDtLogMonitor);
            }
            String srcSpm = intent.getStringExtra("srcSpm");
            if (StringUtils.isEmpty(srcSpm)) {
                intent.putExtra("srcSpm", SpmMonitorWrap.getLastSpmIdOfTopPage());
            }
            String srcSem = intent.getStringExtra("srcSem");
            if (StringUtils.isEmpty(srcSem)) {
                intent.putExtra("srcSem", SemMonitorWrap.getSrcSem());
            }
        }
        microApplicationContext.startActivity(curMicroApp, intent);
    }

    /**
     * Adds the same extras as startActivity, then starts from the given Activity so the result is
     * delivered to that Activity's onActivityResult.
     */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        if (intent != null) {
            String oldDtLogMonitor = intent.getStringExtra("dtLogMonitor");
            String currentDtLogMonitor = DtLogMonitor.INSTANCE.getCurrentDtLogMonitor();
            if(StringUtils.isEmpty(oldDtLogMonitor) && !StringUtils.isEmpty(currentDtLogMonitor)){
                intent.putExtra("dtLogMonitor", currentDtLogMonitor);
            }
            String srcSpm = intent.getStringExtra("srcSpm");
            if (StringUtils.isEmpty(srcSpm)) {
                intent.putExtra("srcSpm", SpmMonitorWrap.getLastSpmIdOfTopPage());
            }
            String srcSem = intent.getStringExtra("srcSem");
            if (StringUtils.isEmpty(srcSem)) {
                intent.putExtra("srcSem", SemMonitorWrap.getSrcSem());
            }
        }
        activity.startActivityForResult(intent, requestCode);
    }
    
    /**
     * Adds the same extras, then starts through the support Fragment so the result is delivered to
     * that fragment.
     */
    public static void startActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        if (intent != null) {
            String oldDtLogMonitor = intent.getStringExtra("dtLogMonitor");
            String currentDtLogMonitor = DtLogMonitor.INSTANCE.getCurrentDtLogMonitor();
            if(StringUtils.isEmpty(oldDtLogMonitor) && !StringUtils.isEmpty(currentDtLogMonitor)){
                intent.putExtra("dtLogMonitor", currentDtLogMonitor);
            }
            String srcSpm = intent.getStringExtra("srcSpm");
            if (StringUtils.isEmpty(srcSpm)) {
                intent.putExtra("srcSpm", SpmMonitorWrap.getLastSpmIdOfTopPage());
            }
            String srcSem = intent.getStringExtra("srcSem");
            if (StringUtils.isEmpty(srcSem)) {
                intent.putExtra("srcSem", SemMonitorWrap.getSrcSem());
            }
        }
        fragment.startActivityForResult(intent, requestCode);
    }

	/**
	 * Adds the same extras, then starts through the framework context on behalf of the given
	 * MicroApplication rather than the top running app.
	 */
	public static void startActivityForResult(MicroApplication microApplication, Intent intent, int requestCode) {
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        if (intent != null) {
            String oldDtLogMonitor = intent.getStringExtra("dtLogMonitor");
            String currentDtLogMonitor = DtLogMonitor.INSTANCE.getCurrentDtLogMonitor();
            if(StringUtils.isEmpty(oldDtLogMonitor) && !StringUtils.isEmpty(currentDtLogMonitor)){
                intent.putExtra("dtLogMonitor", currentDtLogMonitor);
            }
            String srcSpm = intent.getStringExtra("srcSpm");
            if (StringUtils.isEmpty(srcSpm)) {
                intent.putExtra("srcSpm", SpmMonitorWrap.getLastSpmIdOfTopPage());
            }
            String srcSem = intent.getStringExtra("srcSem");
            if (StringUtils.isEmpty(srcSem)) {
                intent.putExtra("srcSem", SemMonitorWrap.getSrcSem());
            }
        }
        microApplicationContext.startActivityForResult(microApplication, intent, requestCode);
    }

	/**
	 * Passes straight through to the framework's startApp and adds no tracking extras, unlike the
	 * startActivity helpers.
	 */
	public static void startApp(String appId, String page, Bundle bundle){
		AlipayApplication.getInstance().getMicroApplicationContext().startApp(appId, page, bundle);
	}
}
