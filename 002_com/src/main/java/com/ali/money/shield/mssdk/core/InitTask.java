/*
 * Runs the one-time SDK start-up on an executor thread using the parameter map held by MSSDKCore.
 * It first checks the cloud master switch and the required parameters, then sets up the
 * environment mode and mtop access, and stores the user and index settings. It builds the client
 * info and, depending on protectLevel and cloud flags, starts APK protection and plugin
 * registration. It finishes by registering ConfigSyncListener for later config pushes and starting
 * the virus and device checks. Every failure, including a bad cast of a parameter, ends in the
 * outer catch. An init that stops partway stays marked as done.
 */
package com.ali.money.shield.mssdk.core;

import android.os.Build;

import com.ali.money.shield.mssdk.BuildConfig;
import com.ali.money.shield.mssdk.antivirus.impl.ApkCheckImpl;
import com.ali.money.shield.mssdk.antivirus.util.ApkUtil;
import com.ali.money.shield.mssdk.api.IMtopGetter;
import com.ali.money.shield.mssdk.api.MSSDKH5PluginForAlipay;
import com.ali.money.shield.mssdk.api.MSSDKSecurityBridge;
import com.ali.money.shield.mssdk.common.mtop.MtopManager;
import com.ali.money.shield.mssdk.common.util.CommonUtil;
import com.ali.money.shield.mssdk.common.util.Constants;
import com.ali.money.shield.mssdk.common.util.KGB;
import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.ali.money.shield.mssdk.common.util.SecurityGuard;
import com.ali.money.shield.mssdk.util.MSSdkConfigTool;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5Utils;

import java.lang.reflect.Method;

import mtopsdk.mtop.domain.EnvModeEnum;

class InitTask implements Runnable {

    final MSSDKCore core;

    InitTask(MSSDKCore ownerCore){
        core = ownerCore;
    }

    public void run() {

        try {
            // Set before any check, so an early return below still counts as initialized and
            // MSSDKCore.init will not queue the task again.
            core.initialized = true;
            // A non-Boolean value here throws ClassCastException, which the outer catch absorbs,
            // and the whole init stops.
            if (core.params != null && core.params.get("debugLog") != null) {
                LogUtil.DEBUG = (Boolean) core.params.get("debugLog");
            }

            if (LogUtil.DEBUG) {
                LogUtil.info("MSSDK", "Init MS-SDK with param: " + core.params);
            }

            LogUtil.info("MSSDK", "MS-SDK version is: " + BuildConfig.VERSION_NAME);

            LogUtil.info("SecurityCheckImpl", "MSSDK check MSSdkConfigTool config start...");
            if (!MSSdkConfigTool.mMssdkMain.mssdk()) {
                LogUtil.info("SecurityCheckImpl", "MSSDK MSSdkConfigTool MSSDK DISABLE");
                return;
            }

            // Fewer than two entries is rejected outright, before the individual keys are checked.
            if (core.params == null || core.params.size() < 2) {
                LogUtil.error("MSSDK", "Please set the MUST parameters!!!");
                return;
            }

            if (core.params.get("dailyIndex") == null) {
                LogUtil.error("MSSDK", "Please set your mtop daily index!!!");
                return;
            }

            if (core.params.get("onlineIndex") == null) {
                LogUtil.error("MSSDK", "Please set your mtop online index!!!");
                return;
            }

            if (core.params.get("envMode") == null) {// 默认取主工程环境值

                KGB.setEnvMode(CommonUtil.getHostAppEnvMode(core.context));

            }
            else {

                // Only 0, 1 and 2 map to a mode. Any other integer leaves KGB's env mode as it
                // was, and a non-Integer value aborts init through the outer catch.
                switch ((Integer) core.params.get("envMode")) {
                    case 0:
                        KGB.setEnvMode(EnvModeEnum.ONLINE);
                        break;
                    case 1:
                        KGB.setEnvMode(EnvModeEnum.PREPARE);
                        break;
                    case 2:
                        KGB.setEnvMode(EnvModeEnum.TEST);
                        break;
                }

            }

            // The getter must be installed here, before any later step that may talk to the
            // server.
            if (core.params.get("mtopGetter") == null) {
                LogUtil.error("MSSDK", "Please set your mtop instance!!!");
                return;
            }
            else {
                MtopManager.setIMtopGetter(((IMtopGetter) core.params.get("mtopGetter")));
                LogUtil.info("MSSDK", "Get mtop from param.");
            }

            // The default is 65535 (all 16 low bits set), so a missing key enables bit 0 and APK
            // protection. A present but null or non-Integer value throws, is caught, and becomes
            // 0, which disables everything.
            int protectLevel = '\uFFFF';

            try {
                if (core.params.containsKey("protectLevel")) {
                    protectLevel = (Integer) core.params.get("protectLevel");
                }
            } catch (Exception ex) {
                protectLevel = 0;
            }

            // 0 stops here, after the mtop getter is installed but before any user data, client
            // info or listeners are set up.
            if (protectLevel == 0) {
                LogUtil.info("MSSDK", " disable mssdk all function!");
                return;
            }

            // windvane
            try {
                // Both classes are resolved by reflection, so hosts without the web-view plugin
                // manager simply skip this registration; any failure is only logged.
                Class clsNetWork = Class.forName("com.ali.money.shield.mssdk.api.SecurityManagerWVBridgeForWindvane");

                Class cls = Class.forName("android.taobao.windvane.jsbridge.WVPluginManager");
                Method method = cls.getMethod("registerPlugin", new Class[] {
                        String.class, Class.class
                });
                method.invoke(null, new Object[] {
                        "SecurityManagerWVBridge", clsNetWork
                });

            } catch (Throwable e) {
                LogUtil.debug("MSSDK", "Windvane registerPlugin failed.");
            }

            try {
                MSSDKSecurityBridge.init(core.context);
            } catch (Throwable t) {
                LogUtil.debug("MSSDK", "Bridge init failed.");
            }

            KGB.setTtid((String) core.params.get("ttid"));
            String appkey = SecurityGuard.getAppkey(core.context);
            String currentUseridEnc = (String) core.params.get("userId");

            // The user id is stored with the app key read just above. dailyIndex and onlineIndex
            // must be Integers; they were only null-checked, so another type aborts init.
            KGB.setKGBConfigStringEnc(core.context, "userid", currentUseridEnc, appkey);
            KGB.setKGBConfigInt(core.context, "dailyIndex", (Integer) core.params.get("dailyIndex"));
            KGB.setKGBConfigInt(core.context, "onlineIndex", (Integer) core.params.get("onlineIndex"));

            SecurityGuard.getUmid(core.context, appkey);

            // Reads KGB.envMode, so the env-mode setup above must run first. The same object is
            // also sent to MtopManager as a JSON string.
            core.clientInfo = CommonUtil.getClientInfo(core.context, currentUseridEnc, "", "", KGB.envMode);

            MtopManager.setClientInfo(JSONObject.toJSONString(core.clientInfo));

            // Only bit 0 is tested. For example protectLevel 2 skips APK protection, while 3 or
            // the default 65535 enables it, subject to the cloud APK flag.
            if ((protectLevel & 0x1) != 1) {

            }
            else {
                if (MSSdkConfigTool.mAPK.on()) {

                    LogUtil.info("SecurityCheckImpl", "MSSDK MSSdkConfigTool APK ENABLE");

                    try {
                        if (MSSdkConfigTool.mAPK.appInstallOn()) {
                            ApkCheckImpl.regAppInstallReceiver(core.context);
                        }

                        if (MSSdkConfigTool.mAPK.appUnInstallOn()) {
                            ApkCheckImpl.regAppUninstallReceiver(core.context);
                        }

                        // A match on board, model and release (case-insensitive) sets isUsingCmd
                        // before the app list and risk checks run. Nothing here ever resets it to
                        // false.
                        for (int i = 0; i < Constants.MACHINE_WHITELIST.length; i++) {
                            if (Constants.MACHINE_WHITELIST[i][0].equalsIgnoreCase(Build.BOARD)
                                    && Constants.MACHINE_WHITELIST[i][1].equalsIgnoreCase(Build.MODEL)
                                    && Constants.MACHINE_WHITELIST[i][2].equalsIgnoreCase(Build.VERSION.RELEASE)) {
                                Constants.isUsingCmd = true;
                            }
                        }

                        ApkUtil.getInstalledAppList(core.context);

                        ApkCheckImpl.getInstance(core.context).checkDeviceRiskImpl(core.context, 30000L);
                        ApkCheckImpl.getInstance(core.context).reportHistoryUrl();
                    } catch (Throwable t) {
                        LogUtil.error("MSSDK", "APK protection init failed: " + t);
                    }

                }
            }

            // Gated by the cloud H5 flag only, independent of protectLevel. A failed lookup or
            // registration is logged and init continues.
            if (MSSdkConfigTool.mH5.on()) {

                try {
                    ((H5Service) H5Utils.findServiceByInterface(H5Service.class.getName())).getPluginManager()
                            .register(new MSSDKH5PluginForAlipay());
                    LogUtil.debug("MSSDK", "Alipay registerPlugin done.");
                } catch (Exception e) {
                    LogUtil.debug("MSSDK", "Alipay registerPlugin failed.");
                }
            }

            //初始化后，去同步配置信息

            core.syncListener = new ConfigSyncListener(this);
            // Registered only after the settings above are applied, so config pushes only arrive
            // once init has got this far. The listener is kept on the core.
            MSSdkConfigTool.mConfigService.registerSyncReceiverListener(core.syncListener);

            //检查病毒入口
            ApkCheckImpl.getInstance(core.context).checkVirusRisk();
            //设备信息采集
            MSSDKCore.getInstance(core.context).getDeviceData();

            LogUtil.info("MSSDK", "MSSDK init done");
        } catch (Throwable e) {
            // All failures end up here at debug level only, so a broken init shows as little more
            // than a missing "init done" line.
            LogUtil.debug("MSSDK", e.getMessage() + "");
        }

    }

}
