/*
 * Registers the share-token H5 plugin when run. It builds a page-scoped plugin config that names
 * this bundle, the plugin class and the shareToken event, then adds it to the H5 service if that
 * service is found.
 */
package com.alipay.android.phone.wallet.sharetoken;

import com.alipay.android.phone.wallet.sharetoken.Plugin.H5ShareTokenPlugin;
import com.alipay.android.phone.wallet.sharetoken.util.TraceLogger2;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;

public class ShareTokenInitTask implements Runnable {
    @Override
    public void run() {
        H5PluginConfig cfgShare = new H5PluginConfig();
        cfgShare.bundleName = "android-phone-wallet-sharetoken";
        cfgShare.className = "com.alipay.android.phone.wallet.sharetoken.Plugin.H5ShareTokenPlugin";
        cfgShare.scope = "page";
        // The event must match the action H5ShareTokenPlugin filters on, so the shared constant is
        // used.
        cfgShare.setEvents(H5ShareTokenPlugin.SHARETOKEN);

        H5Service h5Service = (H5Service)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
        // If no H5 service is found, the config is not added and nothing is logged.
        if (null != h5Service) {
            TraceLogger2.logDebug("ShareTokenService", "addPluginConfig");
            h5Service.addPluginConfig(cfgShare);
        }
    }
}
