/*
 * Stores the given pass info result in the PassCacheManager singleton when run, packaged as a
 * Runnable for whichever thread executes it.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.biz.cache.PassCacheManager;

final class PassInfoCacheSaver implements Runnable {
    final TelviLixActivity activity;
    final PassInfoResult result;

    PassInfoCacheSaver(TelviLixActivity telviLixActivity, PassInfoResult passInfoResult) {
        this.activity = telviLixActivity;
        this.result = passInfoResult;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // The result is saved exactly as passed in, with no null or success check here.
        PassCacheManager.getInstance().savePassInfo(this.result);
    }
}
