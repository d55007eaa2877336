/*
 * Registers an H5 plugin with the container at run time. addConfig fills an H5PluginConfig from
 * its arguments, looks up H5Service in the micro-application context, and adds the config when the
 * service is found. Any exception is logged rather than thrown, so callers get no sign of failure.
 */
package com.alipay.android.fortune.service;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;

public class H5ConfigUtil {

    public static void addConfig(String bundleName, String className, String scope, String path) {
        try {
            H5PluginConfig config = new H5PluginConfig();
            config.bundleName = bundleName;
            config.className = className;
            config.scope = scope;
            config.lazyInit = false;
            config.setEvents(path);

            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            H5Service h5Service = (H5Service) microApplicationContext.getExtServiceByInterface(H5Service.class.getName());
            if (h5Service != null) {
                h5Service.addPluginConfig(config);
            }
            // Logged even when no H5Service was found, so "finish" does not mean the plugin was
            // added.
            ServiceLogger.debug("RegisterPlugin","finish");
        } catch (Exception e) {
            ServiceLogger.error("RegisterPlugin",e);
        }
    }

}
