/*
 * Runs on the main thread with a disk-loaded result. A non-null result is put in the memory map
 * under the same key and sent to onResult. The result, even a null one, is then passed to
 * updateWealthHomeInfo with isCache false, so the listener still gets onUpdate and nothing is
 * written back to disk.
 */
package com.alipay.android.widgets.asset.rpc;

import com.alipay.mobilewealth.biz.service.gw.result.home.WealthHomeDynamicV99ResultPB;

final class CacheResultTask implements Runnable{
    final CacheLoadTask loader;
    final WealthHomeDynamicV99ResultPB result;

    CacheResultTask(CacheLoadTask cacheLoadTask, WealthHomeDynamicV99ResultPB wealthHomeDynamicResult) {
        loader = cacheLoadTask;
        result = wealthHomeDynamicResult;
    }

    @Override
    public final void run() {
        if (result != null) {
            loader.processor.wealthHomeInfoMap.put(loader.cacheKey, result);
            if (loader.processor.wealthInfoUpdateListener != null) {
                loader.processor.wealthInfoUpdateListener.onResult(result);
            }
        }
        loader.processor.updateWealthHomeInfo(result, false, loader.forceNotify);
    }
}
