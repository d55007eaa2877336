/*
 * Runnable that saves a pass-list result to the shared PassCacheManager after logging whether that
 * result is null.
 */
package com.alipay.mobile.alipassapp.ui.list.activity;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListResult;
import com.alipay.mobile.alipassapp.biz.cache.PassCacheManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class WriteCacheTask implements Runnable {

    @Override
    public final void run() {
        LoggerFactory.getTraceLogger().debug(KbBaseListActivity.TAG, "Write list cache, is list null:" + (null == result));

        // A null result is passed to saveList as it is; no null check happens here.
        PassCacheManager.getInstance().saveList(result);
    }

    final KbBaseListActivity activity;

    final SimplePassListResult result;

    WriteCacheTask(KbBaseListActivity activity, SimplePassListResult result) {
        this.activity = activity;
        this.result = result;
    }
}
