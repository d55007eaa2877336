/*
 * Runs on the main thread to share the content a card lookup returned. It passes the callback's
 * stored parameters, page and share type, together with the card's icon, description, title and
 * link, to the panel provider's sendShareEvent.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.h5container.api.CardShareInfo;

final class CardShareResultRunnable implements Runnable {
    final CardShareCallback cardShareCallback;
    final CardShareInfo cardShareInfo;

    CardShareResultRunnable(CardShareCallback cardShareCallback, CardShareInfo cardShareInfo) {
        this.cardShareCallback = cardShareCallback;
        this.cardShareInfo = cardShareInfo;
    }

    @Override
    public final void run() {
        this.cardShareCallback.provider.sendShareEvent(this.cardShareCallback.share, this.cardShareCallback.page, this.cardShareCallback.shareType, this.cardShareInfo.icon, this.cardShareInfo.desc, this.cardShareInfo.title, this.cardShareInfo.link);
    }
}
