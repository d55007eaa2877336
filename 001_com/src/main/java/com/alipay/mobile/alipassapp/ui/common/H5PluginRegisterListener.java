/*
 * Registers the given Alipass H5 plugin with the plugin manager of each H5 page as it is created;
 * the other lifecycle callbacks do nothing.
 */
package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.mobile.h5container.api.H5Listener;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Session;

final class H5PluginRegisterListener implements H5Listener {

    final IntentLauncher pluginOwner;

    final AlipassH5Plugin plugin;

    H5PluginRegisterListener(IntentLauncher pluginOwner, AlipassH5Plugin plugin) {
        this.pluginOwner = pluginOwner;
        this.plugin = plugin;
    }

    @Override
    public void onPageCreated(H5Page h5Page) {
        // Registration is per page, so every new page gets this same plugin instance.
        h5Page.getPluginManager().register(this.plugin);
    }

    @Override
    public void onPageDestroyed(H5Page h5Page) {
    }

    @Override
    public void onSessionCreated(H5Session h5Session) {
    }

    @Override
    public void onSessionDestroyed(H5Session h5Session) {
    }

}
