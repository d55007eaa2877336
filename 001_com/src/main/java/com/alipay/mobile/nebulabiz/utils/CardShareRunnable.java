/*
 * Finishes a card share by passing the card's icon, description, title and link, along with the
 * handler's event, bridge context and share URL, to sendShareEvent.
 */
package com.alipay.mobile.nebulabiz.utils;

import com.alipay.mobile.h5container.api.CardShareInfo;

final class CardShareRunnable implements Runnable {
    final CardShareResultHandler callback;
    final CardShareInfo shareInfo;

    CardShareRunnable(CardShareResultHandler callback, CardShareInfo shareInfo) {
        this.callback = callback;
        this.shareInfo = shareInfo;
    }

    @Override
    public final void run() {
        this.callback.shareUtil.sendShareEvent(this.callback.event, this.shareInfo.icon, this.shareInfo.desc, this.shareInfo.title, this.callback.bridgeContext, this.callback.shareUrl, this.shareInfo.link);
    }
}
