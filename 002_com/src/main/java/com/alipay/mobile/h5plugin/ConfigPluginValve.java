/*
 * Runs a one-time startup setup as a Runnable. It builds four page-scoped web plugin
 * configurations, each naming a bundle, a plugin class and the events it answers, and registers
 * them with H5Service when that service is found. It then registers a sync business key with its
 * callback on LongLinkSyncService, installs a telephony manager adapter for the transport layer,
 * adds a request interceptor only for channel id 5136, and starts a background thread that deletes
 * downloaded apk files. It ends by checking whether more than one running process carries the main
 * process name and logging a monitor trace if so.
 */
package com.alipay.mobile.h5plugin;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.base.network.GoogleChannelInterceptor;
import com.alipay.mobile.base.rpc.impl.AlipayNetTelephonyManagerAdapter;
import com.alipay.mobile.common.download.SilentDownloadStateManager;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.interceptors.TransportInterceptorManager;
import com.alipay.mobile.common.transport.sys.telephone.NetTelephonyManagerFactory;
import com.alipay.mobile.common.transport.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.logging.TinyAppConfigSyncCallback;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConfigPluginValve implements Runnable {
    /**
     * Compares the app's channel id with 5136 using TextUtils.equals, which also accepts a null id
     * without throwing; any other value only logs a warning and adds no interceptor.
     */
    private void addReqTransportInterceptor() {
        String channelId = AppInfo.getInstance().getmChannels();
        if (!TextUtils.equals("5136", channelId)) {
            LogCatUtil.warn("ConfigPluginValve", "Current channel id is " + channelId + ", it's not google channl id : 5136");
        } else {
            TransportInterceptorManager.getInstance().addInterceptor(new GoogleChannelInterceptor(LauncherApplicationAgent.getInstance().getApplicationContext()));
            LogCatUtil.info("ConfigPluginValve", "addInterceptor: GoogleChannelInterceptor");
        }
    }

    /**
     * Collects running processes whose name equals the main process name, ignoring case. With two
     * or more matches, for example pids 100 and 200 both carrying that name, it logs each one's
     * name, uid and pid and sends one FRAME_MULTI_MAIN_PROC trace; with one or none it logs
     * nothing.
     */
    private void reportMulMainProcess() {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        String mainProcName = LoggerFactory.getProcessInfo().getMainProcessName();
        List<ActivityManager.RunningAppProcessInfo> procInfoList = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        Set<ActivityManager.RunningAppProcessInfo> infoSet = new HashSet<>();

        // An exception from the process query or this loop propagates out of this method and is
        // caught in run.
        for (ActivityManager.RunningAppProcessInfo info : procInfoList) {
            if (mainProcName.equalsIgnoreCase(info.processName)) {
                infoSet.add(info);
            }
        }

        if (infoSet.size() > 1) {
            LoggerFactory.getTraceLogger().info("reportMulMainProcess", "got " + infoSet.size() + " main process.");

            for (ActivityManager.RunningAppProcessInfo info : infoSet) {
                LoggerFactory.getTraceLogger().info("reportMulMainProcess", "procName:" + info.processName + " uid:" + info.uid + " pid:" + info.pid);
            }

            LoggerFactory.getMonitorLogger().keyBizTrace("BIZ_FRAME", "FRAME_MULTI_MAIN_PROC", "1000", null);
        }

    }

    public void run() {
        LoggerFactory.getTraceLogger().info("ConfigPluginValve", "add h5 PushWhiteListPlugin");
        // These configs are only built here; none takes effect unless H5Service is found further
        // down.
        H5PluginConfig pushPluginConfig = new H5PluginConfig();
        pushPluginConfig.bundleName = "android-phone-businesscommon-commonbiz";
        pushPluginConfig.className = "com.alipay.mobile.h5plugin.PushWhiteListPlugin";
        pushPluginConfig.scope = "page";
        pushPluginConfig.setEvents("pushwhitelist");
        H5PluginConfig guideAliveConfig = new H5PluginConfig();
        guideAliveConfig.bundleName = "android-phone-businesscommon-commonbiz";
        guideAliveConfig.className = "com.alipay.mobile.h5plugin.GuideAlivePlugin";
        guideAliveConfig.scope = "page";
        // A single pipe-joined string lists every event this plugin answers.
        guideAliveConfig.setEvents("guideAlivePlugin.pageIn|guideAlivePlugin.isOptionSupport|guideAlivePlugin.getOptionStatus|guideAlivePlugin.showGuide|showAuthGuide|getAuthStatus|guideAlivePlugin.pageOut");
        LoggerFactory.getTraceLogger().info("ConfigPluginValve", "add h5 GuideAlivePlugin");
        H5PluginConfig uploadLogConfig = new H5PluginConfig();
        uploadLogConfig.bundleName = "android-phone-businesscommon-commonbiz";
        uploadLogConfig.className = "com.alipay.mobile.h5plugin.UploadLogPlugin";
        uploadLogConfig.scope = "page";
        uploadLogConfig.setEvents("uploadLog");
        LoggerFactory.getTraceLogger().info("ConfigPluginValve", "add h5 UploadLogPlugin");
        
        LoggerFactory.getTraceLogger().info("ConfigPluginValve", "add h5 ABTestPlugin");
        H5PluginConfig abtestPluginConfig = new H5PluginConfig();
        abtestPluginConfig.bundleName = "android-phone-businesscommon-commonbiz";
        abtestPluginConfig.className = "com.alipay.mobile.h5plugin.ABTestPlugin";
        abtestPluginConfig.scope = "page";
        abtestPluginConfig.setEvents("ABTestExperimentParam");
        abtestPluginConfig.setEvents("ABTestExperimentList");
        
        // The H5 service is looked up through the launcher agent's context, while the sync service
        // below uses the application's context.
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        H5Service h5Service = (H5Service)microApplicationContext.getExtServiceByInterface(H5Service.class.getName());
        // When H5Service is missing, all four configs are dropped silently and run continues with
        // the remaining steps.
        if (h5Service != null) {
            h5Service.addPluginConfig(pushPluginConfig);
            h5Service.addPluginConfig(abtestPluginConfig);
            h5Service.addPluginConfig(guideAliveConfig);
            h5Service.addPluginConfig(uploadLogConfig);
            LoggerFactory.getTraceLogger().info("ConfigPluginValve", "h5Service addPluginConfig");
        }

        MicroApplicationContext microApplicationContext_s = AlipayApplication.getInstance().getMicroApplicationContext();
        LongLinkSyncService longLinkSyncService = (LongLinkSyncService)microApplicationContext_s.getExtServiceByInterface(LongLinkSyncService.class.getName());
        if (longLinkSyncService != null) {
            // Registers the business key and then a callback for that same key; both are skipped
            // when the service is absent.
            longLinkSyncService.registerBiz("TINYAPP-CONFIG");
            longLinkSyncService.registerBizCallback("TINYAPP-CONFIG", new TinyAppConfigSyncCallback());
        }

        // Installed on every run with no presence check, unlike the service registrations above.
        NetTelephonyManagerFactory.setNetTelephonyManager(new AlipayNetTelephonyManagerAdapter());
        this.addReqTransportInterceptor();
        // Deletion runs on its own thread so run does not wait for the file work.
        new DeleteThread().start();

        // The process report is the last step and is wrapped in a Throwable catch, so its failure
        // is logged as a warning and never escapes run.
        try {
            this.reportMulMainProcess();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn("reportMulMainProcess", e);
        }

    }
    
    /**
     * Non-static inner thread started once per run to call
     * SilentDownloadStateManager.deleteAlipayApks; the super.run() call does nothing here because
     * no Runnable was passed to the Thread.
     */
    private class DeleteThread extends Thread {
		@Override
		public void run() {
			super.run();
			LoggerFactory.getTraceLogger().info("ConfigPluginValve",
					"deleteAlipayApks");
			SilentDownloadStateManager.deleteAlipayApks();
		}
	};
}
