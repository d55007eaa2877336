/*
 * Hooks into the life of an H5 page built by H5PageLoaderRunnable and registers the loader's
 * prepared plugin on the page as soon as it is created. Session events and page destruction are
 * ignored.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.h5container.api.H5Listener;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Session;

final class H5PageListener implements H5Listener {
	H5PageListener(H5PageLoaderRunnable loader) {
        this.loader = loader;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onPageCreated(H5Page h5page) {
        // The same plugin instance held by the loader is registered on every page this listener is
        // told about.
        h5page.getPluginManager().register(loader.plugin);
    }

    public final void onPageDestroyed(H5Page h5page) {
    }

    public final void onSessionCreated(H5Session h5session) {
    }

    public final void onSessionDestroyed(H5Session h5session) {
    }

    private final H5PageLoaderRunnable loader;
}
