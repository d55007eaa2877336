/*
 * Runs on a background executor, reads the stored home data for its key and posts a
 * CacheResultTask carrying that result, which may be null, to the processor's main-thread handler.
 * Doing the disk read here keeps it off the caller's thread.
 */
package com.alipay.android.widgets.asset.rpc;

import com.alipay.android.widgets.asset.utils.AssetCacheHelper;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthHomeDynamicV99ResultPB;

final class CacheLoadTask implements Runnable{
    final AssetDynamicDataProcessor processor;
    final String cacheKey;
    final boolean forceNotify;

    CacheLoadTask(AssetDynamicDataProcessor dataProcessor, String s, boolean flag) {
        processor = dataProcessor;
        cacheKey = s;
        forceNotify = flag;
    }

    @Override
    public final void run() {
        WealthHomeDynamicV99ResultPB dbResult = AssetCacheHelper.getInstance().loadHomeData(cacheKey);
        AssetLogger.logDebug("AssetDynamicDataProcessor", "get cache = " + dbResult);
        processor.mHandler.post(new CacheResultTask(this, dbResult));
    }
}
