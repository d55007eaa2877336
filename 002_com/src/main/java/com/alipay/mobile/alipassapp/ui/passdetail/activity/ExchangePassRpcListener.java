/*
 * Handles the exchange request's result. Success reloads the pass through queryPassInfo. Failure
 * toasts the server's message, or a default exchange-failed text when that message is missing.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.utils.StringUtils;

public final class ExchangePassRpcListener extends BaseRpcListener
{
  final TelviLixActivity activity;

  public ExchangePassRpcListener(TelviLixActivity paramTelviLixActivity)
  {
    this.activity = paramTelviLixActivity;
  }

  public final void onGwException(RpcExecutor paramRpcExecutor, int paramInt, String paramString)
  {
  }

  @Override
  public final void onRpcFailed(RpcExecutor paramRpcExecutor, String paramString1, String paramString2)
  {
    // StringUtils.isNotEmpty rejects both null and "", so either case falls back to
    // kb_pass_default_exchange_fail.
    if (StringUtils.isNotEmpty(paramString2))
      this.activity.toast(paramString2, 0);
    else
      this.activity.toast(this.activity.getString(R.string.kb_pass_default_exchange_fail), 0);
  }

  @Override
  public final void onRpcSucceeded(Object paramObject)
  {
    // Success only reloads the pass info. Nothing is toasted.
    this.activity.queryPassInfo();
  }
}
