/*
 * Registers the share-token H5 plugin with the container. run builds a page-scoped plugin config
 * naming the plugin class and its shareToken event, then adds it to H5Service.
 */
package com.alipay.android.phone.wallet.sharetoken;

import com.alipay.android.phone.wallet.sharetoken.Plugin.H5ShareTokenPlugin;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;

/**
 * 插件初始化
 */
public class ShareTokenInitTask implements Runnable {

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        H5PluginConfig regiestorcard = new H5PluginConfig();
        regiestorcard.bundleName = "android-phone-wallet-sharetoken";
        // The class is given by name only, so this string has to stay in step with
        // H5ShareTokenPlugin's package and class.
        regiestorcard.className = "com.alipay.android.phone.wallet.sharetoken.Plugin.H5ShareTokenPlugin";
        regiestorcard.scope = "page";
        regiestorcard.setEvents(H5ShareTokenPlugin.SHARETOKEN);
        H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext()
            .getExtServiceByInterface(H5Service.class.getName());
        // If H5Service cannot be found, the config is not registered and nothing is logged.
        if (h5Service != null) {
            ShareTokenLog.debug5("ShareTokenService", "addPluginConfig");
            h5Service.addPluginConfig(regiestorcard);
        }
    }
}
