/*
 * Page lifecycle listener used by H5PageCreator: when the page is created it registers the
 * creator's plugin with the page's plugin manager, and the other lifecycle callbacks do nothing.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.mobile.h5container.api.H5Listener;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Session;

final class PluginRegisterListener implements H5Listener {
    final H5PageCreator creator;

    PluginRegisterListener(H5PageCreator h5PageCreator) {
        this.creator = h5PageCreator;
    }

    public final void onPageCreated(H5Page h5Page) {
        h5Page.getPluginManager().register(this.creator.plugin);
    }

    public final void onPageDestroyed(H5Page h5Page) {
    }

    public final void onSessionCreated(H5Session h5Session) {
    }

    public final void onSessionDestroyed(H5Session h5Session) {
    }
}
