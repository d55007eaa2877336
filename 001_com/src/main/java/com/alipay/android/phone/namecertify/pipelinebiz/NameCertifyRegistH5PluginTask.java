/*
 * Registers an H5 plugin configuration with the H5 container service, naming a plugin class in
 * another bundle, service scope and two events. run builds the H5PluginConfig, looks up H5Service
 * from the micro application context, logs whether it was found, and adds the config only when it
 * exists. Any Exception is logged at error level instead of propagating, so whoever runs this task
 * is not interrupted by a failed registration.
 */
package com.alipay.android.phone.namecertify.pipelinebiz;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;

public class NameCertifyRegistH5PluginTask implements Runnable {
    private static final String TAG = "NameCertifyRegistH5PluginTask";

    public NameCertifyRegistH5PluginTask() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        try {
            LoggerFactory.getTraceLogger().debug(TAG, "NameCertifyRegistH5PluginTask init");
            H5PluginConfig plugin = new H5PluginConfig();
            plugin.bundleName = "android-phone-securitycommon-namecertifybiz";
            plugin.className = "com.alipay.android.phone.namecertify.H5Plugin.IDCardOCRH5Plugin";
            plugin.scope = "service";
            // The string carries two event names separated by a pipe character.
            plugin.setEvents("securityPhoto|notifyCertifyResult");
            H5Service h5service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
            TraceLogger traceLogger = LoggerFactory.getTraceLogger();
            String str = TAG;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("h5service is null ? ");
            stringBuilder.append(h5service == null);
            traceLogger.debug(str, stringBuilder.toString());
            // With no H5Service the config is dropped, and only the debug line above records it.
            if (h5service != null) {
                h5service.addPluginConfig(plugin);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "NameCertifyRegistH5PluginTask error", e);
        }
    }
}
