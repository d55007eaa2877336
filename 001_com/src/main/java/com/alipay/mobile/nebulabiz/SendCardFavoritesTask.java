/*
 * Saves a fetched card's icon, description and title to favorites on the main thread, passing true
 * where the meta-content path passes false, and does nothing once the plugin's page is gone.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.h5container.api.CardShareInfo;

final class SendCardFavoritesTask implements Runnable {
    final CardShareInfo cardInfo;
    final FavoritesCardShareCallback callback;

    SendCardFavoritesTask(FavoritesCardShareCallback callback, CardShareInfo cardInfo) {
        this.callback = callback;
        this.cardInfo = cardInfo;
    }

    public final void run() {
        if (this.callback.plugin.h5Page != null) {
            this.callback.plugin.sendToFavorites(this.cardInfo.icon, this.cardInfo.desc, this.cardInfo.title, true);
        }
    }
}
