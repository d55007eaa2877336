/*
 * Called by RpcRunner to make the request. It creates the RPC proxy on first use and keeps it on
 * the processor, then sends a request that getRpcRequestInfo builds from the current mSource and
 * the disk cache. The returned object reaches AssetRpcSubscriber.
 */
package com.alipay.android.widgets.asset.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.home.pb.WealthHomePBManager;

final class WealthHomeRpcRunnable
  implements RpcRunnable
{
  final AssetDynamicDataProcessor processor;

  WealthHomeRpcRunnable(AssetDynamicDataProcessor paramAssetDynamicDataProcessor)
  {
    this.processor = paramAssetDynamicDataProcessor;
  }

  public final Object execute(Object[] paramArrayOfObject)
  {
    if (this.processor.wealthHomePBManager == null)
      this.processor.wealthHomePBManager = ((WealthHomePBManager)MicroServiceUtil.getRpcProxy(WealthHomePBManager.class));
    return this.processor.wealthHomePBManager.queryWealthHomeInfoV996(this.processor.getRpcRequestInfo());
  }
}
