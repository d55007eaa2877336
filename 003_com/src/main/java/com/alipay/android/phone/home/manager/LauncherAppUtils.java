/*
 * Turns a tap on an App into the right action. handleAppClick branches on installer type and
 * install state, then opens a detail page, prompts for an update, or goes through launchOrBind.
 * launchOrBind runs a Taobao bind on the urgent executor when BindTaobaoHelper asks for one, and
 * otherwise launches directly. launchApp picks a launch route from the app's stage scheme URI or
 * its installer type. The static helpers start framework apps by id or URL class and log
 * AppLoadException instead of rethrowing it.
 */
package com.alipay.android.phone.home.manager;

import android.content.Context;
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

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

public class LauncherAppUtils {

    private Context context;
    private final ThreadPoolExecutor urgentExecutor;
    private final ThreadPoolExecutor ioExecutor;
    private final TaskScheduleService taskScheduleService;
    MicroApplicationContext microAppContext;

    /**
     * Acquires the IO executor, used for background downloads, and the urgent executor, used for
     * bind tasks, from the framework's TaskScheduleService once per instance.
     */
    public LauncherAppUtils(Context context) {
        this.microAppContext = AlipayApplication.getInstance().getMicroApplicationContext();
        taskScheduleService = ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName()));
        ioExecutor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
        urgentExecutor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
        this.context = context;
    }

    /**
     * Takes the first route that matches. An "alipays:" scheme URI goes to SchemeService. A native
     * app with non-empty extras for this chInfo gets those extras as Bundle strings. H5 and tiny
     * apps get a fixed chInfo. Anything else launches with no Bundle.
     */
    public static void launchApp(App app, String chInfo) {
        String uriString = app.getStageSchemaUri(chInfo);

        if (!TextUtils.isEmpty(uriString) && uriString.startsWith("alipays:")) {
            Uri uri = Uri.parse(uriString);
            SchemeService schemeService = (SchemeService) AlipayApplication.getInstance()
                    .getMicroApplicationContext
                            ().findServiceByInterface(SchemeService.class.getName());
            schemeService.process(uri);
        } else if (app.getInstallerType() == AppInstallerTypeEnum.nativeApp && !app.getExtra(chInfo).isEmpty()) {
            Bundle data = new Bundle();
            Set<Map.Entry<String, String>> set = app.getExtra(chInfo).entrySet();
            for (Map.Entry<String, String> entry : set) {
                data.putString(entry.getKey(), entry.getValue());
            }
            app.authAndLaunch(data);

        } else if (app.getInstallerType() == AppInstallerTypeEnum.H5App || app.getInstallerType() == AppInstallerTypeEnum.tinyApp) {
            Bundle data = new Bundle();
            // The caller's chInfo is not passed on; these apps always receive the fixed value
            // below.
            data.putString("chInfo", "ch_appcenter__chsub_9patch");
            app.authAndLaunch(data);
        } else {
            app.authAndLaunch(null);
        }
    }

    /**
     * Shows an app's detail page. With no page URL, it starts the framework app by id and URL
     * class, passing TARGET=DETAIL and the app id. Otherwise it routes the page URL through
     * SchemeService. A null app does nothing.
     */
    private void openAppDetail(App result, String id, String appUrl) {
        if (result == null) {
            return;
        }
        if (result.getAppInfo().getPageUrl() == null || result.getAppInfo().getPageUrl().length() <= 0) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("TARGET", "DETAIL");
                bundle.putString("APP_ID", result.getAppId());
                microAppContext.startApp(id, appUrl, bundle);
            } catch (AppLoadException e) {
                LoggerFactory.getTraceLogger().error("LauncherAppUtils", e.getLocalizedMessage());
            }
        } else {
            SchemeService schemeService = (SchemeService) AlipayApplication.getInstance()
                    .getMicroApplicationContext
                            ().findServiceByInterface(SchemeService.class.getName());
            schemeService.process(Uri.parse(result.getAppInfo().getPageUrl()));
        }
    }

    /**
     * Starts the app with an empty Bundle and no source app id; a load failure is only logged.
     */
    public static void startHomeApp(String urlClazz) {
        final Bundle bundle = new Bundle();
        try {
            AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, urlClazz, bundle);
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error("LauncherAppUtils", "HomeApp goto " + urlClazz + " error");
        }
    }

    public static void startHomeAppWithBundle(String urlClazz, Bundle bundle) {
        try {
            AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, urlClazz, bundle);
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error("LauncherAppUtils", "HomeApp goto " + urlClazz + " error");
        }
    }

    /**
     * Passes a null Bundle, unlike startHomeApp and startHomeAppWithBundle.
     */
    public static void startAppWithId(String appId, String urlClazz) {
        try {
            AlipayApplication.getInstance().getMicroApplicationContext().startApp(appId, urlClazz, null);
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error("LauncherAppUtils", "HomeApp goto " + urlClazz + " error");
        }
    }

    /**
     * The bind runs on the urgent executor and does not launch the app itself. On success, the
     * bind callback posts a BindSuccessRunnable to handler.
     */
    private void launchOrBind(App result, Handler handler, String chInfo) {
        if (BindTaobaoHelper.shouldBindTaobao(result)) {
            urgentExecutor.execute(new TaobaoBindTask(this, context, handler, result, chInfo));
        } else {
            launchApp(result, chInfo);
        }
    }

    /**
     * Installer types are checked one after another without else, but metaType holds a single
     * value, so at most one block runs. Example: an installed independent app that needs an
     * upgrade shows an Alert. Its update button uses UpdateAppClickListener and its dismiss button
     * has no listener, so nothing launches.
     */
    public final void handleAppClick(App app, Handler h, String chInfo) {
        AppInstallerTypeEnum metaType = app.getInstallerType();
        boolean isDownloading = app.isDownloading();
        boolean isAvailable = app.isAvailable();
        boolean isNeedUpdated = app.isNeedUpgrade();

        if (metaType == AppInstallerTypeEnum.H5App || metaType == AppInstallerTypeEnum.HCFApp || metaType == AppInstallerTypeEnum.tinyApp) {
            launchOrBind(app, h, chInfo);
            // For every H5, HCF or tiny app click, the download task is queued on the IO executor
            // right after the launch or bind request.
            ioExecutor.execute(new DownloadAppTask(this, app));
        }

        if (metaType == AppInstallerTypeEnum.independantApp) {
            // Independent apps that are downloading or not yet available open the detail page
            // instead of launching; the early returns skip the nativeApp check.
            if (isDownloading) {
                openAppDetail(app, "20000002", "10000111");
                return;
            }
            if (isAvailable) {
                if (isNeedUpdated) {
                    LoggerFactory.getTraceLogger().debug("LauncherAppUtils", "updateApp");
                    microAppContext.Alert(null, app.getName(chInfo) + context.getResources().getString(R.string.appcenter_app_new_version_tips), context.getResources().getString(R.string.appcenter_app_update), new UpdateAppClickListener(this, app, "20000002", "10000111"), context.getResources().getString(R.string.appcenter_app_dismiss), null);
                } else {
                    launchOrBind(app, h, chInfo);
                }
            } else {
                openAppDetail(app, "20000002", "10000111");
                return;
            }
        }

        if (metaType == AppInstallerTypeEnum.nativeApp) {
            launchOrBind(app, h, chInfo);
        }
    }
}
