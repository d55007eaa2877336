/*
 * Runs the sign-in setup for the app management service from the flags carried by an Intent. It
 * looks up the AppManageService and the OpenplatformAdapterService. The "switchaccount" extra
 * picks which requestUser call is made. On a switch, the service also gets one change notification
 * for each tab launcher stage, if it is an Observer. Last, the "com.alipay.security.withPwd" extra
 * is passed on to initAndSyncApps, so the user request always runs before the app sync.
 */
package com.alipay.mobile.appstoreapp.receiver;

import android.content.Intent;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.ExternalServiceManager;
import com.alipay.mobile.framework.service.ext.openplatform.MemoryAppsChangeNotify;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.openplatform.service.OpenplatformAdapterService;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

final class ClientSetupTask implements Runnable {
    final Intent intent;
    final ClientSetupReceiver receiver;

    ClientSetupTask(ClientSetupReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    public final void run() {
        // The service is looked up through the ExternalServiceManager on each run, and there is no
        // null check, so a missing manager or service throws out of run before any other step.
        AppManageService appManageService = (AppManageService) ((ExternalServiceManager) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ExternalServiceManager.class.getName())).getExternalService(AppManageService.class.getName());
        OpenplatformAdapterService openplatformAdapterService = (OpenplatformAdapterService) MicroServiceUtil.getExtServiceByInterface(OpenplatformAdapterService.class);
        // A missing extra reads as false, so an Intent without it takes the plain
        // requestUser(false) path.
        boolean isSwitchaccount = intent.getBooleanExtra("switchaccount", false);
        if (isSwitchaccount) {
            // 切换帐号
            appManageService.requestUser(true);
            // The stage notifications are sent only when the service also implements Observer;
            // each stage gets a fresh Observable as the source, so stages ["a","b"] give two
            // update calls.
            if (appManageService instanceof Observer) {
                try {
                    List<String> stages = openplatformAdapterService.getTablauncherStages();

                    if (stages != null && !stages.isEmpty()) {
                        for (String stage : stages) {
                            ((Observer) appManageService).update(new Observable(), new MemoryAppsChangeNotify(stage));
                        }
                    }
                } catch (Exception e) {
                    // A failure while reading stages or notifying is logged and swallowed, so the
                    // app sync below still runs after a switch.
                    LoggerFactory.getTraceLogger().error("ClientSetupReceiver", e.getMessage());
                }
            }
        } else {
            appManageService.requestUser(false);
        }

        // A missing extra also reads as false, which takes the "skip login" branch and calls
        // initAndSyncApps(false).
        boolean isWithPwd = intent.getBooleanExtra("com.alipay.security.withPwd", false);
        if (isWithPwd) {
            LoggerFactory.getTraceLogger().debug("ClientSetupReceiver", "---normal login---");
            appManageService.initAndSyncApps(true);
        } else {
            LoggerFactory.getTraceLogger().debug("ClientSetupReceiver", "---skip login---");
            appManageService.initAndSyncApps(false);
        }
    }
}
