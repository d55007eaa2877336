/*
 * Registers the message-switching pieces. It builds a page-scoped H5 plugin config for
 * MessageSwitcherPlugin whose events are the plugin's API names, and adds it to the H5 service
 * when that service is found. It then attaches MessageSwitcherAdvice to the startApp(String,
 * String, Bundle) point cut. The advice is registered even when the H5 service is absent.
 */
package com.alipay.android.phone.businesscommon.message;

import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;

public class MessageSwitcherValve implements Runnable {
    public void run() {
        H5PluginConfig h5PluginConfig = new H5PluginConfig();
        h5PluginConfig.bundleName = "android-phone-businesscommon-language";
        h5PluginConfig.className = MessageSwitcherPlugin.class.getName();
        h5PluginConfig.scope = "page";
        StringBuilder sb = new StringBuilder();
        // Each name is followed by a separator, so ["a", "b"] yields "a|b|" with a trailing bar.
        for (String api : MessageSwitcherPlugin.API_LIST) {
            sb.append(api).append("|");
        }
        h5PluginConfig.setEvents(sb.toString());
        H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
        if (h5Service != null) {
            h5Service.addPluginConfig(h5PluginConfig);
        }
        FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{"void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startApp(String, String, Bundle)"}, new MessageSwitcherAdvice());
    }
}
