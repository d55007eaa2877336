/*
 * Runnable that registers IOTH5Plugin with the H5 service as a page-scoped plugin for the
 * getFpSecData event; if no H5Service is found, nothing is registered.
 */
package com.alipay.android.phone.seauthenticator.iotauth;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.security.mobile.auth.AuthenticatorLOG;

public class IOTH5PluginValve implements Runnable {
    @Override
    public void run() {
        H5PluginConfig plugin = new H5PluginConfig();
        plugin.bundleName = "android-phone-secauthenticator-iotauth";
        // The class name and event name must stay in step with IOTH5Plugin and the action it adds
        // in onPrepare and checks in handleEvent.
        plugin.className = "com.alipay.android.phone.seauthenticator.iotauth.IOTH5Plugin";
        plugin.scope = "page";
        plugin.setEvents("getFpSecData");
        H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
        if(h5Service != null){
            AuthenticatorLOG.debug("h5Service addPluginConfig");
            h5Service.addPluginConfig(plugin);
        }

    }
}
