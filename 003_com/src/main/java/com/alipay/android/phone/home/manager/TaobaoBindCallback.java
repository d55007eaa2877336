/*
 * Receives the result of the Taobao bind started by TaobaoBindTask. Errors are only logged.
 * Success posts a BindSuccessRunnable to the task's handler, so the follow-up runs on that
 * handler's thread. The RPC start and end hooks do nothing.
 */
package com.alipay.android.phone.home.manager;

import android.os.Bundle;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.securitycommon.taobaobind.OnBindCaller;

final class TaobaoBindCallback
  implements OnBindCaller
{
  final TaobaoBindTask bindTask;

  TaobaoBindCallback(TaobaoBindTask paramTaobaoBindTask)
  {
    this.bindTask = paramTaobaoBindTask;
  }

  @Override
  public final void onBindError(Bundle paramBundle)
  {
    LogCatLog.d("LauncherAppUtils", "bindTaobao error!");
  }

  @Override
  public final void onBindSuccess(Bundle paramBundle)
  {
    LogCatLog.d("LauncherAppUtils", "bindTaobao success!");
    this.bindTask.handler.post(new BindSuccessRunnable(this));
  }

  @Override
  public final void onPostRpc()
  {
  }

  @Override
  public final void onPreRpc()
  {
  }
}
