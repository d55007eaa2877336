/*
 * Posted by loadHomeInfo when the throttle skips a request, and reports finish for that source and
 * action. The listener is checked when the task is posted, not when it runs.
 */
package com.alipay.android.widgets.asset.rpc;

final class WealthRpcFinishTask
  implements Runnable
{
  final String action;
  final AssetDynamicDataProcessor processor;
  final String source;

  WealthRpcFinishTask(AssetDynamicDataProcessor paramAssetDynamicDataProcessor, String paramString1, String paramString2)
  {
    this.processor = paramAssetDynamicDataProcessor;
    this.source = paramString1;
    this.action = paramString2;
  }

  public final void run()
  {
    this.processor.wealthInfoUpdateListener.onWealthRpcFinish(this.source, this.action);
  }
}
