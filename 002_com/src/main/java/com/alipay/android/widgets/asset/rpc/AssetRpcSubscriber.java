/*
 * Adapts RpcRunner callbacks to the processor. Exceptions and failures call onRpcFail before the
 * base class handling runs. A successful non-null result goes to onRpcSuccess. The top activity
 * passed by the processor becomes the base subscriber's argument.
 */
package com.alipay.android.widgets.asset.rpc;

import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthHomeDynamicV99ResultPB;

final class AssetRpcSubscriber extends RpcSubscriber
{
  final AssetDynamicDataProcessor processor;

  AssetRpcSubscriber(AssetDynamicDataProcessor paramAssetDynamicDataProcessor, Object paramObject)
  {
    super(paramObject);
    this.processor = paramAssetDynamicDataProcessor;
  }

  protected final void onException(Exception paramException, RpcTask paramRpcTask)
  {
    AssetLogger.logDebug("AssetDynamicDataProcessor", "RpcRunner onException" + paramException);
    // The processor clears its running state before the base class handles the exception.
    this.processor.onRpcFail();
    super.onException(paramException, paramRpcTask);
  }

  protected final void onFail(Object paramObject)
  {
    WealthHomeDynamicV99ResultPB localWealthHomeDynamicV99ResultPB = (WealthHomeDynamicV99ResultPB)paramObject;
    AssetLogger.logDebug("AssetDynamicDataProcessor", "RpcRunner onFail" + localWealthHomeDynamicV99ResultPB);
    this.processor.onRpcFail();
    super.onFail(localWealthHomeDynamicV99ResultPB);
  }

  protected final void onSuccess(Object paramObject)
  {
    WealthHomeDynamicV99ResultPB localWealthHomeDynamicV99ResultPB = (WealthHomeDynamicV99ResultPB)paramObject;
    AssetLogger.logDebug("AssetDynamicDataProcessor", "RpcRunner onSuccess");
    // A null result reaches neither onRpcSuccess nor onRpcFail.
    if (localWealthHomeDynamicV99ResultPB != null)
      this.processor.onRpcSuccess(localWealthHomeDynamicV99ResultPB);
  }
}
