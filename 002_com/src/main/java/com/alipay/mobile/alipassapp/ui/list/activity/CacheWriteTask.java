/*
 * Saves a pass list result through the shared PassCache singleton when run, after logging whether
 * that list is null. A null list is not filtered here and goes to savePassList unchanged. As a
 * Runnable, it runs on whatever executor or thread the caller chooses.
 */
package com.alipay.mobile.alipassapp.ui.list.activity;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListResult;
import com.alipay.mobile.alipassapp.biz.cache.PassCache;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;

final class CacheWriteTask implements Runnable {
    final SimplePassListResult list;
    final KbBaseListActivity activity;

    CacheWriteTask(KbBaseListActivity activity, SimplePassListResult simplePassListResult) {
        this.activity = activity;
        this.list = simplePassListResult;
    }

    public final void run() {
        TraceLogger traceLogger = LoggerFactory.getTraceLogger();
        String str = KbBaseListActivity.TAG;
        traceLogger.debug(str, "Write list cache, is list null:" + (this.list == null));
        PassCache instance = PassCache.getInstance();
        instance.savePassList(this.list);
    }
}
