/*
 * Registers a page-scoped H5 plugin configuration for IOTH5Plugin with the H5 service. At SDK
 * level 25 or lower the event lists leave out requestHWPermission, and the method returns right
 * after registering. Newer devices get lists that include requestHWPermission and then start a
 * HardCertInitTask on a new thread. If the H5 service is not found, no configuration is added, but
 * on newer devices the task still starts.
 */
package com.alipay.android.phone.seauthenticator.iotauth;

import android.os.Build;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.security.mobile.auth.AuthenticatorLOG;

public class IOTH5PluginValve implements Runnable {
    public void run() {
        // The cut-off is inclusive: level 25 takes the reduced branch, and levels 26 and above
        // take the full one.
        if (Build.VERSION.SDK_INT <= 25) {
            AuthenticatorLOG.fpInfo("IOTH5PluginValve start: sdk version less 25");
            H5PluginConfig h5PluginConfig = new H5PluginConfig();
            h5PluginConfig.bundleName = "android-phone-secauthenticator-iotauth";
            h5PluginConfig.className = "com.alipay.android.phone.seauthenticator.iotauth.IOTH5Plugin";
            h5PluginConfig.scope = "page";
            h5PluginConfig.setEvents("getFpSecData|fpRecommend|fpUnlock");
            h5PluginConfig.setEvents("getFpSecData|fpRecommend|fprpc");
            AuthenticatorLOG.fpInfo("recommend plugin");
            AuthenticatorLOG.fpInfo("recommend plugin");
            H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
            if (h5Service != null) {
                AuthenticatorLOG.debug("h5Service addPluginConfig");
                h5Service.addPluginConfig(h5PluginConfig);
            }
            return;
        }
        H5PluginConfig h5PluginConfig = new H5PluginConfig();
        h5PluginConfig.bundleName = "android-phone-secauthenticator-iotauth";
        h5PluginConfig.className = "com.alipay.android.phone.seauthenticator.iotauth.IOTH5Plugin";
        h5PluginConfig.scope = "page";
        h5PluginConfig.setEvents("getFpSecData|requestHWPermission|fpRecommend|fpUnlock");
        h5PluginConfig.setEvents("getFpSecData|requestHWPermission|fpRecommend|fprpc");
        AuthenticatorLOG.fpInfo("recommend plugin");
        H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
        // A missing service is skipped with no error, so the plugin's events are then not
        // registered.
        if (h5Service != null) {
            AuthenticatorLOG.debug("h5Service addPluginConfig");
            h5Service.addPluginConfig(h5PluginConfig);
        }
        // Runs after registration on its own thread and receives this valve.
        new Thread(new HardCertInitTask(this)).start();
    }
}
