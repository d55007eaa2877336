/*
 * Runs on the UI thread and gives the cached CardInfoResult to the activity's onCacheRead,
 * reaching the activity through the notify object that posted it.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;

final class CardInfoResultTask implements Runnable {
    final CardInfoResult result;
    final CardInfoReadNotify listener;

    CardInfoResultTask(CardInfoReadNotify listener, CardInfoResult result) {
        this.listener = listener;
        this.result = result;
    }

    public void run() {
        this.listener.activity.onCacheRead(this.result);
    }
}
