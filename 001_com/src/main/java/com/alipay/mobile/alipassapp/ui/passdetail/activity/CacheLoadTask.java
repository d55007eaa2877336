/*
 * Loads the cached pass result for the activity's mPassId and shows it at once when it is usable.
 * It then starts the business query on every run.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.biz.cache.PassCacheManager;

final class CacheLoadTask implements Runnable {
    final TelviLixActivity activity;

    CacheLoadTask(TelviLixActivity telviLixActivity) {
        this.activity = telviLixActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        PassInfoResult passInfo = PassCacheManager.getInstance().getPassInfo(this.activity.mPassId);
        // A cache hit needs a non-null result, success set and a non-null passInfo; a failed or
        // empty cached result counts as a miss.
        this.activity.hasCacheData = passInfo != null && passInfo.success && passInfo.passInfo != null;
        boolean noCache;
        if (this.activity.hasCacheData) {
            this.activity.finishQueryPassInfo(passInfo);
            this.activity.performanceMonitorLogEnd(true);
        }
        TelviLixActivity telviLixActivity = this.activity;
        if (this.activity.hasCacheData) {
            noCache = false;
        } else {
            noCache = true;
        }
        // Runs on both hit and miss; noCache is true only on a miss. For example, it is false
        // right after a cached pass was shown.
        telviLixActivity.queryBizPassInfo(noCache);
    }
}
