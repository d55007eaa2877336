/*
 * Finishes a share with a fetched card's content. It passes the callback's stored share request,
 * page and type, plus the card's icon, desc, title and link, to the provider's sendShareEvent.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.h5container.api.CardShareInfo;

final class ShareCardResultTask implements Runnable {
    final CardShareCallback outer;
    final CardShareInfo cardShareInfo;

    ShareCardResultTask(CardShareCallback outer, CardShareInfo cardShareInfo) {
        this.outer = outer;
        this.cardShareInfo = cardShareInfo;
    }

    public final void run() {
        this.outer.provider.sendShareEvent(this.outer.share, this.outer.page, this.outer.shareType, this.cardShareInfo.icon, this.cardShareInfo.desc, this.cardShareInfo.title, this.cardShareInfo.link);
    }
}
