/*
 * Starts or opens apps from the home screen. installOrLaunchApp picks a path by installer type.
 * Web-style and native apps go through launchWithBind, which either launches directly or first
 * runs a TaobaoBindTask on the urgent executor. Independent apps are launched, offered an upgrade
 * dialog, or sent to a detail page, depending on their download and availability state. launchApp
 * either hands a scheme URI with market parameters to SchemeService or calls authAndLaunch with a
 * bundle.
 */
package com.alipay.android.phone.home.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.openplatform.AppInstallerTypeEnum;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public class LauncherAppUtils {
    private final ThreadPoolExecutor ioExecutor;
    MicroApplicationContext microContext = AlipayApplication.getInstance().getMicroApplicationContext();
    /**
     * Field initializers run before the constructor body, so this service is ready when the
     * constructor acquires the executors.
     */
    private final TaskScheduleService taskScheduleService = ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName()));
    private final ThreadPoolExecutor urgentExecutor;
    private Context context;

    public LauncherAppUtils(Context context2) {
        this.context = context2;
        this.ioExecutor = this.taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
        this.urgentExecutor = this.taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
    }

    public static String appendMarketParams(String str, String str2, String str3) {
        String str4 = str;
        if (!str4.contains("&marketStageAppId=")) {
            str4 = str4 + "&marketStageAppId=" + str2;
        }
        if (TextUtils.isEmpty(str3)) {
            return str4;
        }
        return str4 + "&marketAdContent=" + str3;
    }

    /**
     * str is the stage id used to look up the stage scheme URI and extras, and str2 is the ad
     * content.
     */
    public static void launchApp(App app, String str, String str2) {
        if (!TextUtils.isEmpty(str2)) {
            LoggerFactory.getTraceLogger().debug("LauncherAppUtils", "marketAdContent:" + str2);
        }
        String stageSchemaUri = app.getStageSchemaUri(str);
        // Only a non-empty URI starting with alipays: goes to SchemeService; anything else
        // launches the app object directly with a bundle.
        if (TextUtils.isEmpty(stageSchemaUri) || !stageSchemaUri.startsWith("alipays:")) {
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(str2)) {
                bundle.putString("marketAdContent", str2);
            }
            // For native apps with stage extras, every extra is copied into the bundle; the casts
            // require String keys and values.
            if (app.getInstallerType() == AppInstallerTypeEnum.nativeApp && !app.getExtra(str).isEmpty()) {
                for (Map.Entry entry : app.getExtra(str).entrySet()) {
                    bundle.putString((String) entry.getKey(), (String) entry.getValue());
                }
                app.authAndLaunch(bundle);
                return;
            } else if (app.getInstallerType() == AppInstallerTypeEnum.H5App || app.getInstallerType() == AppInstallerTypeEnum.tinyApp) {
                // H5 and tiny apps get a fixed chInfo value. Other types, including native apps
                // without extras, launch with only the optional ad content.
                bundle.putString("chInfo", "ch_appcenter__chsub_9patch");
                app.authAndLaunch(bundle);
                return;
            } else {
                app.authAndLaunch(bundle);
                return;
            }
        }
        ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName())).process(Uri.parse(appendMarketParams(stageSchemaUri, app.getAppId(), urlEncode(str2))));
    }

    /**
     * Starts the app with this id using an empty bundle and a null source; a load failure is only
     * logged.
     */
    public static void startAppById(String str) {
        Bundle bundle = new Bundle();
        try {
            AlipayApplication.getInstance().getMicroApplicationContext().startApp((String) null, str, bundle);
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error("LauncherAppUtils", "HomeApp goto " + str + " error");
        }
    }

    public static void startAppWithBundle(String str, Bundle bundle) {
        try {
            AlipayApplication.getInstance().getMicroApplicationContext().startApp((String) null, str, bundle);
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error("LauncherAppUtils", "HomeApp goto " + str + " error");
        }
    }

    /**
     * Here str is passed as the source and str2 as the app to start, with no bundle.
     */
    public static void startAppWithTarget(String str, String str2) {
        try {
            AlipayApplication.getInstance().getMicroApplicationContext().startApp(str, str2, (Bundle) null);
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error("LauncherAppUtils", "HomeApp goto " + str2 + " error");
        }
    }

    /**
     * Returns null for empty input or an encoding failure; for example, "a b" becomes "a+b".
     */
    private static String urlEncode(String str) {
        String str2 = null;
        try {
            if (!TextUtils.isEmpty(str)) {
                str2 = URLEncoder.encode(str, "utf-8");
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug("LauncherAppUtils", "getEncodeString error");
        }
        return str2;
    }

    /**
     * When a bind is needed, the launch is deferred: TaobaoBindTask runs on the urgent executor,
     * and the app is launched only after the bind succeeds, posted to handler.
     */
    private void launchWithBind(App app, Handler handler, String str, String str2) {
        if (BindTaobaoHelper.shouldBindTaobao(app)) {
            this.urgentExecutor.execute(new TaobaoBindTask(this, this.context, handler, app, str, str2));
        } else {
            launchApp(app, str, str2);
        }
    }

    /**
     * A non-empty page URL is opened through SchemeService. Otherwise str2 is started from str
     * with TARGET DETAIL and this app's id, and a load failure is logged. A null app does nothing.
     */
    private void openDetail(App app, String str, String str2) {
        if (app != null) {
            if (app.getAppInfo().getPageUrl() == null || app.getAppInfo().getPageUrl().length() <= 0) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("TARGET", "DETAIL");
                    bundle.putString("APP_ID", app.getAppId());
                    this.microContext.startApp(str, str2, bundle);
                    return;
                } catch (AppLoadException e) {
                    LoggerFactory.getTraceLogger().error("LauncherAppUtils", e.getLocalizedMessage());
                }
            } else {
                ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName())).process(Uri.parse(app.getAppInfo().getPageUrl()));
            }
        }
    }

    public final void installOrLaunchApp(App app, Handler handler, String str, String str2) {
        AppInstallerTypeEnum installerType = app.getInstallerType();
        // For these three types, the launch or bind is issued before downloadApp is called.
        if (installerType == AppInstallerTypeEnum.H5App || installerType == AppInstallerTypeEnum.HCFApp || installerType == AppInstallerTypeEnum.tinyApp) {
            launchWithBind(app, handler, str, str2);
            app.downloadApp();
        }
        // Downloading or unavailable apps go to the detail page; available apps needing an upgrade
        // get a confirmation dialog; all others launch.
        if (installerType == AppInstallerTypeEnum.independantApp) {
            boolean isDownloading = app.isDownloading();
            boolean isAvailable = app.isAvailable();
            boolean isNeedUpgrade = app.isNeedUpgrade();
            if (isDownloading) {
                openDetail(app, "20000002", "10000111");
            } else if (isAvailable) {
                if (isNeedUpgrade) {
                    LoggerFactory.getTraceLogger().debug("LauncherAppUtils", "updateApp");
                    // The confirm button opens the detail page with an UPGRADE action; the dismiss
                    // button has no listener.
                    this.microContext.Alert((String) null, app.getName(str) + this.context.getResources().getString(R.string.appcenter_app_new_version_tips), this.context.getResources().getString(R.string.appcenter_app_update), new UpgradeDialogClickListener(this, app, "20000002", "10000111"), this.context.getResources().getString(R.string.appcenter_app_dismiss), (DialogInterface.OnClickListener) null);
                } else {
                    launchWithBind(app, handler, str, str2);
                }
            } else {
                openDetail(app, "20000002", "10000111");
            }
        }
        // Each installer type matches at most one of these checks, and types outside the four do
        // nothing.
        if (installerType == AppInstallerTypeEnum.nativeApp) {
            launchWithBind(app, handler, str, str2);
        }
    }
}
