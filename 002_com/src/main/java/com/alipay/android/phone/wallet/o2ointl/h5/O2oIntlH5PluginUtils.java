/*
 * Registers the two page-scoped plugins with the H5 service by describing each one in an
 * H5PluginConfig: this bundle's name, the plugin class name and the single event it handles.
 * registerPluginInternal looks up the service and adds the config; when the service cannot be
 * found, registration is silently skipped.
 */
package com.alipay.android.phone.wallet.o2ointl.h5;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;

public class O2oIntlH5PluginUtils {

    public static final String bundleName = "android-phone-wallet-o2ointlhome";

    public static void registerIntlPlugins() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = bundleName;
        config.scope = "page";
        config.className = O2oIntlH5Plugin.class.getName();
        // This literal must match the plugin's GET_VOUCHER_RESULT constant, which its onPrepare
        // adds to the filter.
        config.setEvents("getVoucherResult");
        registerPluginInternal(config);
    }

    public static void registerPerformancePlugins() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = bundleName;
        config.scope = "page";
        config.className = O2oIntlPerformanceH5Plugin.class.getName();
        config.setEvents("performanceMonitor");
        registerPluginInternal(config);
    }

    public static void registerPluginInternal(H5PluginConfig config) {
        H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        if (h5Service != null) {
            h5Service.addPluginConfig(config);
        }
    }
}
