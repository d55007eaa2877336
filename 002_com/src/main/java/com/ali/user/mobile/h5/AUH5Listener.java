/*
 * Attaches an AUH5Plugin to each H5 page created from the bundle this listener is added to. The
 * plugin is given the page before it is registered with that page's plugin manager. Page and
 * session events other than creation are ignored.
 */
package com.ali.user.mobile.h5;

import com.alipay.mobile.h5container.api.H5Listener;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Session;

public class AUH5Listener implements H5Listener {
    private final AUH5Plugin plugin;

    public AUH5Listener(AUH5Plugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onPageCreated(H5Page page) {
        this.plugin.setPage(page);
        page.getPluginManager().register(this.plugin);
    }

    @Override
    public void onPageDestroyed(H5Page page) {

    }

    @Override
    public void onSessionCreated(H5Session session) {

    }

    @Override
    public void onSessionDestroyed(H5Session session) {

    }
}
