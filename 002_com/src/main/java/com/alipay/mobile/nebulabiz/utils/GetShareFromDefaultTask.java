/*
 * Runnable that, when run, asks H5ShareUtil for the default share content of the request held by
 * the given callback.
 */
package com.alipay.mobile.nebulabiz.utils;

final class GetShareFromDefaultTask implements Runnable {
    GetShareFromDefaultTask(CardShareCallback cardShareCallback) {
        this.callback = cardShareCallback;
    }

    CardShareCallback callback;

    @Override
    public final void run() {
        callback.shareUtil.getShareFromDefault(callback.event, callback.page, callback.context, callback.bizId);
    }
}
