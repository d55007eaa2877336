/*
 * Falls back to the provider's default share content, using the share request, page and type
 * stored on the card callback that found no card.
 */
package com.alipay.mobile.nebulabiz.provider;

final class ShareFromDefaultTask implements Runnable {
    final CardShareCallback outer;

    ShareFromDefaultTask(CardShareCallback outer) {
        this.outer = outer;
    }

    public final void run() {
        this.outer.provider.getShareFromDefault(this.outer.share, this.outer.page, this.outer.shareType);
    }
}
