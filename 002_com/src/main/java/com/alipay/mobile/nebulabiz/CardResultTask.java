/*
 * Main-thread task posted by CardShareCallback when a card is found. It hands the card's icon,
 * description and title to sendToFavorites with the flag true, and is skipped once the page is
 * gone.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.h5container.api.CardShareInfo;

final class CardResultTask implements Runnable {
    final CardShareInfo cardInfo;
    final CardShareCallback outer;

    CardResultTask(CardShareCallback outer2, CardShareInfo cardInfo2) {
        this.outer = outer2;
        this.cardInfo = cardInfo2;
    }

    public final void run() {
        if (this.outer.plugin.h5Page != null) {
            this.outer.plugin.sendToFavorites(this.cardInfo.icon, this.cardInfo.desc, this.cardInfo.title, true);
        }
    }
}
