/*
 * Registers this bundle's page-scoped H5 plugins with the container's H5Service. One config binds
 * O2oIntlH5Plugin to getVoucherResult, and another binds O2oIntlPerformanceH5Plugin to
 * performanceMonitor.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;

public class O2oIntlH5PluginUtils {
    public static void registerIntlPlugins() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "android-phone-wallet-o2ointl";
        config.scope = "page";
        config.className = O2oIntlH5Plugin.class.getName();
        config.setEvents(O2oIntlH5Plugin.GET_VOUCHER_RESULT);
        registerPluginInternal(config);
    }

    public static void registerPerformancePlugins() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "android-phone-wallet-o2ointl";
        config.scope = "page";
        config.className = O2oIntlPerformanceH5Plugin.class.getName();
        config.setEvents("performanceMonitor");
        registerPluginInternal(config);
    }

    /**
     * If H5Service cannot be found, the config is dropped without an error.
     */
    public static void registerPluginInternal(H5PluginConfig config) {
        H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
        if (h5Service != null) {
            h5Service.addPluginConfig(config);
        }
    }
}
