/*
 * Reacts to a login broadcast by refreshing the locally stored H5 app data, doing the work off the
 * main thread. onReceive filters on the action and then runs on the IO executor. There it reads
 * the delay config into the shared static TIME, releases BugMe on the urgent executor, and then
 * either wipes the app database for an account switch or goes through loginDeal. Both paths call
 * handleNotLoginSyncData, which reloads the preset apps from assets and runs the sync handler.
 * They then post an update request or a download to the main looper after TIME milliseconds. TIME
 * is static and is overwritten by each login that finds the config key.
 */
package com.alipay.mobile.nebulabiz.appcenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.h5container.service.H5AppCenterService;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.appcenter.H5AppDBService;
import com.alipay.mobile.nebula.provider.H5AppSyncDataHandler;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.io.InputStream;

public class H5AppLoginReceiver extends BroadcastReceiver {
    public static final String TAG = "H5AppLoginReceiver";
    /**
     * Config key whose integer value replaces TIME.
     */
    static String h5_updateH5App__time = "h5_updateH5App__time";
    /**
     * Delay in milliseconds before the update request or download starts. It starts at 5000. It
     * keeps its previous value when the config is missing or empty, and falls back to 5000 when
     * the config value does not parse.
     */
    static int TIME = 5000;
    
    /**
     * Preset loading is on unless config "h5_use_presetApp" is "no". When on, the asset
     * nebulapresetinfo/nebulapreset.json is opened and handed to loadPresetAppList. Any exception,
     * such as a missing asset, is only logged, so the sync handler below still runs.
     */
    static void handleNotLoginSyncData() {
        try {
            boolean isEnablePresetLocalApp = true;
            ConfigService configService = (ConfigService) H5Utils.findServiceByInterface(ConfigService.class.getName());
            if (configService != null && "no".equalsIgnoreCase(configService.getConfig("h5_use_presetApp"))) {
                isEnablePresetLocalApp = false;
            }
            if (isEnablePresetLocalApp) {
                InputStream inputStream = NebulaBiz.getResources().getAssets().open("nebulapresetinfo/nebulapreset.json");
                H5AppCenterService h5AppCenterService = (H5AppCenterService) H5Utils.findServiceByInterface(H5AppCenterService.class.getName());
                if (h5AppCenterService != null) {
                    h5AppCenterService.loadPresetAppList(inputStream);
                }
            }
        } catch (Exception e) {
            H5Log.e("H5AppLoginReceiver", (Throwable) e);
        }
        H5AppSyncDataHandler h5AppSyncDataHandler = (H5AppSyncDataHandler) H5Utils.getProvider(H5AppSyncDataHandler.class.getName());
        if (h5AppSyncDataHandler != null) {
            h5AppSyncDataHandler.handleNotLoginSyncData();
        }
    }

    public void onReceive(Context context, final Intent intent) {
        // Requires non-null extras because loginDeal reads them without a check; broadcasts
        // without extras are ignored entirely.
        if (intent != null && intent.getAction() != null && intent.getExtras() != null) {
            H5Log.d(TAG, "onReceive:" + intent.getAction());
            if ("com.alipay.security.login".equalsIgnoreCase(intent.getAction())) {
                ((TaskScheduleService) NebulaBiz.findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(ScheduleType.IO).execute(new Runnable() {
                    public void run() {
                        if (intent != null) {
                            String timeS = null;
                            ConfigService configService = (ConfigService) H5Utils.findServiceByInterface(ConfigService.class.getName());
                            if (configService != null) {
                                timeS = configService.getConfig(H5AppLoginReceiver.h5_updateH5App__time);
                            }
                            // For example, "3000" sets TIME to 3000, and "abc" throws
                            // NumberFormatException, which resets TIME to 5000.
                            if (!TextUtils.isEmpty(timeS)) {
                                try {
                                    H5AppLoginReceiver.TIME = Integer.parseInt(timeS);
                                } catch (Exception e) {
                                    H5Log.e(H5AppLoginReceiver.TAG, (Throwable) e);
                                    H5AppLoginReceiver.TIME = 5000;
                                }
                            }
                            H5AppLoginReceiver.releaseBugMe();
                            // On an account switch, all app tables are cleared before the presets
                            // are reloaded, so the reload is not wiped by the clear.
                            if (intent.getBooleanExtra("switchaccount", false)) {
                                H5Log.d(H5AppLoginReceiver.TAG, "switchaccount ");
                                H5AppCenterService h5AppCenterService = (H5AppCenterService) NebulaBiz.findServiceByInterface(H5AppCenterService.class.getName());
                                if (h5AppCenterService != null) {
                                    H5AppDBService h5AppDBService = h5AppCenterService.getAppDBService();
                                    if (h5AppDBService != null) {
                                        long start = System.currentTimeMillis();
                                        h5AppDBService.clearAllTable(null);
                                        H5Log.d("H5AppLoginReceiver", "clearAllTable elapse " + (System.currentTimeMillis() - start));
                                    }
                                    H5AppLoginReceiver.handleNotLoginSyncData();
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        public void run() {
                                            H5ReceiverUtil.sendUpdateReq();
                                        }
                                    }, (long) H5AppLoginReceiver.TIME);
                                    // Both returns keep an account switch from also running
                                    // loginDeal. If the app center service is missing, the switch
                                    // does nothing further.
                                    return;
                                }
                                return;
                            }
                            H5AppLoginReceiver.loginDeal(intent);
                        }
                    }
                });
            }
        }
    }

    /**
     * A first login under the current product version, or a login with a password, schedules a
     * full update request. Any other login schedules downLoadNebula instead. Every branch first
     * reloads the presets through handleNotLoginSyncData.
     */
    public static void loginDeal(Intent intent) {
        handleNotLoginSyncData();
        H5LoginConfig h5LoginConfig = H5LoginConfig.getInstance();
        // isFirstLoginThisVersion also stores the current version, so a second login in the same
        // version takes the later branches.
        if (h5LoginConfig.isFirstLoginThisVersion()) {
            H5Log.d(TAG, "isFirstLoginThisVersion send Rpc");
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    H5ReceiverUtil.sendUpdateReq();
                }
            }, (long) TIME);
            return;
        }
        // The extras are non-null when reached from onReceive; other callers must make sure of
        // that themselves. A missing key reads as false.
        boolean isWithPwd = intent.getExtras().getBoolean("com.alipay.security.withPwd");
        H5Log.d(TAG, " not isFirstLoginThisVersion isWithPwd " + isWithPwd);
        if (isWithPwd) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    H5ReceiverUtil.sendUpdateReq();
                }
            }, (long) TIME);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    H5ReceiverUtil.downLoadNebula();
                }
            }, (long) TIME);
        }
    }

    /**
     * Hands the BugMe release to the urgent executor so it does not wait behind IO work. It does
     * nothing when the scheduler or H5Service is missing.
     */
    public static void releaseBugMe() {
        TaskScheduleService service = (TaskScheduleService) NebulaBiz.findServiceByInterface(TaskScheduleService.class.getName());
        if (service != null) {
            service.acquireExecutor(ScheduleType.URGENT).execute(new Runnable() {
                public void run() {
                    H5Service h5Service = (H5Service) NebulaBiz.findServiceByInterface(H5Service.class.getName());
                    if (h5Service != null) {
                        h5Service.getBugMeManager().releaseBugMe();
                    }
                }
            });
        }
    }
}
