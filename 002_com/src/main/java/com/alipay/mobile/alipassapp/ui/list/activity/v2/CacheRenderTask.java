/*
 * Runs after the disk cache read. It renders the cached result if there is one, or only logs if
 * there is none. In both cases it then calls locate, so the location request starts only after any
 * cached content has been drawn.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassInfoResult;

final class CacheRenderTask implements Runnable {
    final GroupPassInfoResult result;
    final DiskReadCallback callback;

    CacheRenderTask(DiskReadCallback diskReadCallback, GroupPassInfoResult groupPassInfoResult) {
        this.callback = diskReadCallback;
        this.result = groupPassInfoResult;
    }

    public final void run() {
        this.callback.activity.mLogger.logDebug("Read disk cache returned");
        if (this.result != null) {
            this.callback.activity.mLogger.logDebug("Has cache,render it.");
            this.callback.activity.renderContent(this.result);
        } else {
            this.callback.activity.mLogger.logDebug("No cache.");
        }
        this.callback.activity.locate();
    }
}
