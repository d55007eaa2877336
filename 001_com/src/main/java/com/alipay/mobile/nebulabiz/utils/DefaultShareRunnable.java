/*
 * Shares default content when no card exists by passing the handler's event, page, bridge context
 * and share URL to getShareFromDefault.
 */
package com.alipay.mobile.nebulabiz.utils;

final class DefaultShareRunnable implements Runnable {
    final CardShareResultHandler callback;

    DefaultShareRunnable(CardShareResultHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.shareUtil.getShareFromDefault(this.callback.event, this.callback.page, this.callback.bridgeContext, this.callback.shareUrl);
    }
}
