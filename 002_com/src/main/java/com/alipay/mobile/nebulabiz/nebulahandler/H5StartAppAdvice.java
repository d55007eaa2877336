/*
 * Decides whether an app launch is handled here, based on the app's description in the
 * micro-application context. If the description's engine type is in H5AppEngineList, the launch is
 * handled only when the open-platform app record marks a Nebula app. If there is no description,
 * it returns false but may start the UC init task early on the "URGENT_DISPLAY" executor. That
 * early start is skipped once H5Flag.ucReady or the static hasInitUc flag is set, or when config
 * "h5_startApp_initUc" is "no".
 */
package com.alipay.mobile.nebulabiz.nebulahandler;

import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.h5container.api.H5Flag;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.appcenter.apphandler.H5StartAppBaseAdvice;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5AppEngineList;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class H5StartAppAdvice extends H5StartAppBaseAdvice {
    private static final String TAG = "H5StartAppAdvice";
    /**
     * Static, so it is shared by all instances. It is set only inside the background task, so
     * calls made before the task runs still pass the check.
     */
    static boolean hasInitUc = false;

    @Override
    public boolean canHandler(String appId) {
        ApplicationDescription applicationDescription =
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().findDescriptionByAppId(appId);
        H5Log.d(TAG, appId + " applicationDescription " + applicationDescription);
        if(applicationDescription == null){
            //未找到应用描述, 判断是否需要提前初始化uc
            initUc(appId);
        }else if (!TextUtils.isEmpty(applicationDescription.getEngineType()) &&
                H5AppEngineList.appEngineList.contains(applicationDescription.getEngineType())) {
            //已加载的小程序, 根据数据库配置进行判断
            boolean isNebulaApp = isNebulaApp(appId);
            H5Log.d(TAG, appId + " EngineType:"+applicationDescription.getEngineType()+" isNebulaApp:"+isNebulaApp);
            return isNebulaApp;
        }
        // Also reached when the engine type is empty or not in H5AppEngineList.
        return false;
    }

    private void initUc(final String appId) {
        //核心已初始化过, 不需要后续判断
        if (H5Flag.ucReady) {
            return;
        }
        //是否已经触发过uc初始化
        if (hasInitUc) {
            H5Log.d(TAG, "hasInitUc before");
            return;
        }

        H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        // A missing config value counts as enabled: "no".equalsIgnoreCase(null) is false, so only
        // an explicit "no" (any case) turns the early init off.
        if (configProvider != null && !"no".equalsIgnoreCase(configProvider.getConfigWithProcessCache("h5_startApp_initUc"))) {
            H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
            if (h5Service != null) {

                H5Log.d(TAG, "fireUrgentUcInit");
                // uc初始化任务
                final Runnable initTask = h5Service.getUcInitTask();
                // If the service has no init task, nothing is scheduled and hasInitUc stays false.
                if (initTask != null) {
                    H5Utils.getExecutor("URGENT_DISPLAY").execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Runs the task only when no open-platform record exists for the
                                // app. Otherwise hasInitUc stays false, so a later call may try
                                // again.
                                if (NebulaBiz.getOpenPlatApp(appId) == null) {
                                    hasInitUc = true;
                                    long start = System.currentTimeMillis();
                                    // Renames the executor thread and does not restore the name
                                    // afterwards.
                                    Thread.currentThread().setName("H5_startAppAdvice_initUcTask");
                                    // Runs synchronously on the executor thread; the log
                                    // afterwards shows the ucReady state and elapsed milliseconds.
                                    initTask.run();
                                    H5Log.d(TAG, "finish initUc " + H5Flag.ucReady + " " + (System.currentTimeMillis() - start));
                                }
                            } catch (Throwable e) {
                                // A failure is only logged, and hasInitUc is already true by then,
                                // so no retry follows.
                                H5Log.e(TAG, e);
                            }
                        }
                    });
                }
            }
        }
    }

    private boolean isNebulaApp(String appId) {
        boolean isNebula = false;
        // True only when a record exists and it reports itself as a Nebula app; a missing record
        // gives false.
        App app = NebulaBiz.getOpenPlatApp(appId);
        if (app != null && app.isNebulaApp()) {
            H5Log.d(TAG, appId + " isNebulaApp from db");
            isNebula = true;
        } else {
            H5Log.d(TAG, appId + " not nebulaApp not handler");
            isNebula = false;
        }

        return isNebula;
    }

}
