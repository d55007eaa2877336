/*
 * Posted to the main handler by refreshBgRpc when an RPC is already running. It reports finish for
 * the rejected request's source and action, and checks for a listener when it runs.
 */
package com.alipay.android.widgets.asset.rpc;

final class WealthRpcFinishNotifier
  implements Runnable
{
  final String action;
  final AssetDynamicDataProcessor processor;
  final String source;

  WealthRpcFinishNotifier(AssetDynamicDataProcessor paramAssetDynamicDataProcessor, String paramString1, String paramString2)
  {
    this.processor = paramAssetDynamicDataProcessor;
    this.source = paramString1;
    this.action = paramString2;
  }

  public final void run()
  {
    if (this.processor.wealthInfoUpdateListener != null)
      this.processor.wealthInfoUpdateListener.onWealthRpcFinish(this.source, this.action);
  }
}
