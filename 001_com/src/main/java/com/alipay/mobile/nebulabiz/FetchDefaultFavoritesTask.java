/*
 * Loads default favorite content through the plugin on the main thread, and skips the work once
 * the plugin's page is gone.
 */
package com.alipay.mobile.nebulabiz;

final class FetchDefaultFavoritesTask implements Runnable {
    final FavoritesCardShareCallback callback;

    FetchDefaultFavoritesTask(FavoritesCardShareCallback callback) {
        this.callback = callback;
    }

    public final void run() {
        if (this.callback.plugin.h5Page != null) {
            this.callback.plugin.getFavFromDefault();
        }
    }
}
