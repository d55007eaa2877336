/*
 * Runnable that sends a share event built from a card's icon, description, title and link,
 * together with the event, bridge context and bizId held by the callback.
 */
package com.alipay.mobile.nebulabiz.utils;

import com.alipay.mobile.h5container.api.CardShareInfo;

final class SendCardShareEventTask implements Runnable {
    SendCardShareEventTask(CardShareCallback cardShareCallback, CardShareInfo cardShareInfo) {
        this.callback = cardShareCallback;
        this.shareInfo = cardShareInfo;
    }

    CardShareInfo shareInfo;
    CardShareCallback callback;

    @Override
    public final void run() {
        callback.shareUtil.sendShareEvent(callback.event, shareInfo.icon, shareInfo.desc, shareInfo.title, callback.context, callback.bizId, shareInfo.link);
    }
}
