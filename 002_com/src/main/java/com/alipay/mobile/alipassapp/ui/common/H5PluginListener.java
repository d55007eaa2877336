/*
 * H5 container listener that registers the held AlipassH5Plugin with each page's plugin manager as
 * the page is created, so every page reported to this listener gets the plugin. Page-destroy and
 * session events are ignored.
 */
package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.mobile.h5container.api.H5Listener;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Session;

final class H5PluginListener implements H5Listener {
    final AlipassH5Plugin           plugin;
	final IntentDispatcher outer;

    /**
     * The second argument becomes the plugin field that is registered on each page.
     */
    H5PluginListener(IntentDispatcher intentDispatcher, AlipassH5Plugin cancelListener) {

		this.outer = intentDispatcher;
        this.plugin = cancelListener;
    }

    @Override
    public final void onPageCreated(H5Page page) {
        // Register the alipass plugin
        page.getPluginManager().register(this.plugin);
    }

    @Override
    public final void onPageDestroyed(H5Page page) {
    }

    @Override
    public final void onSessionCreated(H5Session session) {
    }

    @Override
    public final void onSessionDestroyed(H5Session session) {
    }
}
