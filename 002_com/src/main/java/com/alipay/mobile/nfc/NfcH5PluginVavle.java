/*
 * Registers the NFC bridge plugin with the H5 service when run. It builds a config naming the
 * plugin class and its bundle, scopes it to a page, lists the events the plugin handles, and adds
 * the config only if the H5 service is found.
 */
package com.alipay.mobile.nfc;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;

public class NfcH5PluginVavle
        implements Runnable {
    public void run() {
        LoggerFactory.getTraceLogger().info("NfcH5Plugin", "add h5 NfcH5Plugin");
        H5PluginConfig h5PluginConfig = new H5PluginConfig();
        h5PluginConfig.bundleName = "android-phone-businesscommon-nfc";
        h5PluginConfig.className = "com.alipay.mobile.nfc.NfcH5Plugin";
        h5PluginConfig.scope = "page";
        // These pipe-separated names are the five actions NfcH5Plugin adds in onPrepare.
        h5PluginConfig.setEvents("nfch5plugin|h5PageShouldLoadUrl|h5PageShowClose|h5ToolbarBack|h5PagePhysicalBack");
        H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
        if (h5Service != null)
            h5Service.addPluginConfig(h5PluginConfig);
    }
}
