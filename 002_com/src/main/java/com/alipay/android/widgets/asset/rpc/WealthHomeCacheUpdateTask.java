/*
 * Runnable that applies a wealth-home result handed over by CacheLoadTask. A non-null result is
 * stored in the processor's per-user map under the task's userId and passed to any update
 * listener. updateWealthHomeInfo is then called in every case.
 */
package com.alipay.android.widgets.asset.rpc;

import com.alipay.mobilewealth.biz.service.gw.result.home.WealthHomeDynamicV99ResultPB;

final class WealthHomeCacheUpdateTask implements Runnable {
    final CacheLoadTask source;
    final WealthHomeDynamicV99ResultPB result;

    WealthHomeCacheUpdateTask(CacheLoadTask outer, WealthHomeDynamicV99ResultPB parbundle) {
        source = outer;
        result = parbundle;
    }

    public final void run() {
        if (result != null) {
            source.processor.wealthHomeInfoMap.put(source.userId, result);
            if (source.processor.wealthInfoUpdateListener != null) {
                source.processor.wealthInfoUpdateListener.onWealthCacheUpdate(result);
            }
        }
        // Runs even for a null result, so the processor is told in both cases. It gets false and
        // the task's useCache flag.
        source.processor.updateWealthHomeInfo(result, false, source.useCache);
    }
}
