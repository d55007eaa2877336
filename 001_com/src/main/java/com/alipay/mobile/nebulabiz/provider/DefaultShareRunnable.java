/*
 * Falls back to the panel provider's default share content when no card was found, reusing the
 * callback's stored parameters, page and share type.
 */
package com.alipay.mobile.nebulabiz.provider;

final class DefaultShareRunnable implements Runnable {
    final CardShareCallback cardShareCallback;

    DefaultShareRunnable(CardShareCallback cardShareCallback) {
        this.cardShareCallback = cardShareCallback;
    }

    @Override
    public final void run() {
        this.cardShareCallback.provider.getShareFromDefault(this.cardShareCallback.share, this.cardShareCallback.page, this.cardShareCallback.shareType);
    }
}
