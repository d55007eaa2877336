/*
 * Attaches one AUH5Plugin to each H5 page as it is created, giving the plugin the page and then
 * registering it with that page's plugin manager. Session and page-destroy events do nothing.
 */
package com.ali.user.mobile.h5;

import com.alipay.mobile.h5container.api.H5Listener;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Session;

public class AUH5Listener implements H5Listener {

    private AUH5Plugin plugin;

    public AUH5Listener(AUH5Plugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onPageCreated(H5Page h5Page) {
        // The same plugin instance serves every page, so after this call it holds the most
        // recently created page.
        plugin.setPage(h5Page);
        h5Page.getPluginManager().register(plugin);
    }

    @Override
    public void onSessionCreated(H5Session h5Session) {
    }

    @Override
    public void onSessionDestroyed(H5Session h5Session) {
    }

    @Override
    public void onPageDestroyed(H5Page h5Page) {
    }

}
