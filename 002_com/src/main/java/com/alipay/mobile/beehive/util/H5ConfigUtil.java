/*
 * Registers an H5 plugin configuration with the H5 container service in two phases. First, a
 * config is built from the given bundle, class, scope and events, with lazy initialisation turned
 * off, and the application context is fetched. Second, the config is handed to H5Service if that
 * service is found. A failure in either phase is logged under RegisterPlugin and never rethrown to
 * the caller.
 */
package com.alipay.mobile.beehive.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;

public class H5ConfigUtil {
    public static void addConfig(String bundleName, String className, String scope, String events) {
        H5PluginConfig config;
        MicroApplicationContext context;
        try {
            config = new H5PluginConfig();
            config.bundleName = bundleName;
            config.className = className;
            config.scope = scope;
            config.lazyInit = false;
            config.setEvents(events);
            context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("RegisterPlugin", e);
            // Without a config or context the second phase cannot run, so the method stops here.
            return;
        }

        try {
            H5Service h5Service = (H5Service) context.getExtServiceByInterface(H5Service.class.getName());
            // If no H5Service is registered, the config is dropped silently, yet "finish" is still
            // logged.
            if (h5Service != null) {
                h5Service.addPluginConfig(config);
            }
            LoggerFactory.getTraceLogger().debug("RegisterPlugin", "finish");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("RegisterPlugin", e);
        }
    }
}
