/*
 * H5 listener that registers the launcher's plugin on each H5 page as that page is created.
 * Session events and page destruction are ignored.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.mobile.h5container.api.H5Listener;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Session;

final class PagePluginRegistrar implements H5Listener {
    final H5PageLauncher launcher;

    PagePluginRegistrar(H5PageLauncher launcher) {
        this.launcher = launcher;
    }

    public final void onSessionCreated(H5Session session) {
    }

    public final void onSessionDestroyed(H5Session session) {
    }

    public final void onPageCreated(final H5Page page) {
        // Every page this listener sees gets the same plugin instance taken from the launcher.
        page.getPluginManager().register(launcher.plugin);
    }

    public final void onPageDestroyed(H5Page page) {
    }
}
