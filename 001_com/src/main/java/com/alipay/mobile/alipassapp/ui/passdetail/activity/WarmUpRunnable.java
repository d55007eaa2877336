/*
 * When run, marks the pass cache's list as needing a refresh if fromAccsMsg was true at
 * construction; with false, running it changes nothing.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.mobile.alipassapp.biz.cache.PassCacheManager;

final class WarmUpRunnable implements Runnable {
    final TelviLixActivity activity;
    final boolean fromAccsMsg;

    WarmUpRunnable(TelviLixActivity telviLixActivity, boolean fromAccsMsg) {
        this.activity = telviLixActivity;
        this.fromAccsMsg = fromAccsMsg;
    }

    @Override
    public final void run() {
        if (this.fromAccsMsg) {
            PassCacheManager.getInstance();
            PassCacheManager.setListNeedRefresh(true);
        }
    }
}
