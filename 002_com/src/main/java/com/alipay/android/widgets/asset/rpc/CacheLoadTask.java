/*
 * Runnable that loadCacheTask submits to the task executor. It reads the stored result for userId
 * off the main thread, then posts WealthHomeCacheUpdateTask, carrying that result, to the
 * processor's main handler. The result may be null.
 */
package com.alipay.android.widgets.asset.rpc;

import com.alipay.android.widgets.asset.utils.AssetCacheHelper;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthHomeDynamicV99ResultPB;

final class CacheLoadTask
  implements Runnable
{
  final String userId;
  final AssetDynamicDataProcessor processor;
  /**
   * The boolean passed to loadCacheHomeInfo, carried to the posted task.
   */
  final boolean useCache;

  CacheLoadTask(AssetDynamicDataProcessor paramAssetDynamicDataProcessor, String paramString, boolean paramBoolean)
  {
    this.processor = paramAssetDynamicDataProcessor;
    this.userId = paramString;
    this.useCache = paramBoolean;
  }

  public final void run()
  {
    WealthHomeDynamicV99ResultPB localWealthHomeDynamicV99ResultPB = AssetCacheHelper.getInstance().loadWealthHomeResult(this.userId);
    AssetLogger.logDebug("AssetDynamicDataProcessor", "get cache = " + localWealthHomeDynamicV99ResultPB);
    this.processor.mHandler.post(new WealthHomeCacheUpdateTask(this, localWealthHomeDynamicV99ResultPB));
  }
}
