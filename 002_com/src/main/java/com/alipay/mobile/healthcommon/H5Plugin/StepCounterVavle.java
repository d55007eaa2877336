/*
 * Startup runnable that wires the health plugin into the app in three stages run in order. It
 * registers an H5 plugin config so the "healthKitRequest" event is routed to H5HealthKitPlugin. It
 * registers one APStepUploadReceiver for login, logout, forced-logout and foreground broadcasts
 * and for screen-on. It then adds a StepConfigReceiver to the config service's sync listeners. A
 * missing H5Service skips only the plugin registration, and errors in the screen-on or config
 * stage are logged without stopping the other stages.
 */
package com.alipay.mobile.healthcommon.H5Plugin;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.healthcommon.stepcounter.APStepUploadReceiver;
import com.alipay.mobile.nebula.config.H5PluginConfig;

public class StepCounterVavle implements Runnable {

    public StepCounterVavle() {
    }

    public void run() {
        LoggerFactory.getTraceLogger().info("PedoMeter", "H5PluginVavle#run add H5Plugin");
        H5PluginConfig localH5PluginConfig = new H5PluginConfig();
        localH5PluginConfig.bundleName = "android-phone-businesscommon-healthcommon";
        localH5PluginConfig.className = "com.alipay.mobile.healthcommon.H5Plugin.H5HealthKitPlugin";
        // Only configuration is built here; this method creates no H5HealthKitPlugin instance.
        localH5PluginConfig.scope = "page";
        localH5PluginConfig.setEvents("healthKitRequest");

        MicroApplicationContext localMicroApplicationContext5 = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Class localClass5 = H5Service.class;
        H5Service localH5Service = (H5Service) localMicroApplicationContext5.findServiceByInterface(localClass5.getName());
        if (localH5Service != null) {
            localH5Service.addPluginConfig(localH5PluginConfig);
        }
        LoggerFactory.getTraceLogger().info("PedoMeter", "H5PluginVavle#run register APStepUploadReceiver");
        // The same receiver instance is registered twice: with LocalBroadcastManager for the four
        // account and foreground actions, and with the application context for SCREEN_ON.
        APStepUploadReceiver localAPStepUploadReceiver = new APStepUploadReceiver();
        IntentFilter localIntentFilter1 = new IntentFilter();
        localIntentFilter1.addAction("com.alipay.security.login");
        localIntentFilter1.addAction("com.alipay.security.logout");
        localIntentFilter1.addAction("com.alipay.android.broadcast.FORCE_LOGOUT_ACTION");
        localIntentFilter1.addAction("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND");

        Context localContext1 = LoggerFactory.getLogContext().getApplicationContext();
        LocalBroadcastManager localLocalBroadcastManager = LocalBroadcastManager.getInstance(localContext1);
        localLocalBroadcastManager.registerReceiver(localAPStepUploadReceiver, localIntentFilter1);

        // SCREEN_ON is registered on the Context rather than the local manager, inside its own
        // try, so a failure here is logged and the config stage still runs.
        try {
            IntentFilter localIntentFilter2 = new IntentFilter();
            String str3 = "android.intent.action.SCREEN_ON";
            localIntentFilter2.addAction(str3);

            localContext1.registerReceiver(localAPStepUploadReceiver, localIntentFilter2);
        }
        catch (Throwable localThrowable3) {
            String str5 = "PedoMeter";
            LoggerFactory.getTraceLogger().error(str5, localThrowable3);
        }
        try {
            MicroApplicationContext localMicroApplicationContext1 = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            Application localContext3 = localMicroApplicationContext1.getApplicationContext();

            Class localClass2 = ConfigService.class;
            // If ConfigService is not found, the registration call below throws a
            // NullPointerException, which the catch logs.
            ConfigService localConfigService = (ConfigService) localMicroApplicationContext1.findServiceByInterface(localClass2.getName());
            StepConfigReceiver localStepConfigReceiver = new StepConfigReceiver(this, localContext3);

            localConfigService.registerSyncReceiverListener(localStepConfigReceiver);
            return;
        } catch (Throwable localThrowable4) {
            String str1 = "PedoMeter";
            LoggerFactory.getTraceLogger().error(str1, localThrowable4);
        }
    }
}
