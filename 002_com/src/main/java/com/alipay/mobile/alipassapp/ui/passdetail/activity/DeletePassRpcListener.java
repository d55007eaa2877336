/*
 * Handles the delete request's result. A failure shows the server's message as a long toast.
 * Success sends a local DELETE broadcast carrying the pass id and then closes the activity.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.widget.SimpleToast;

final class DeletePassRpcListener extends BaseRpcListener
{
  final TelviLixActivity activity;
  final String passId;

  DeletePassRpcListener(TelviLixActivity paramTelviLixActivity, String paramString)
  {
    this.activity = paramTelviLixActivity;
    this.passId = paramString;
  }

  public final void onGwException(RpcExecutor paramRpcExecutor, int paramInt, String paramString)
  {
  }

  @Override
  public final void onRpcFailed(RpcExecutor paramRpcExecutor, String paramString1, String paramString2)
  {
    SimpleToast.makeToast(this.activity, 0, paramString2, 1).show();
  }

  @Override
  public final void onRpcSucceeded(Object paramObject)
  {
    // The broadcast is sent before finish(), so it still uses a live activity as its context.
    PassUtils.sendLocalBroadcast(this.activity, "com.eg.android.AlipayGphone.alipass.action.DELETE", this.passId);
    this.activity.finish();
  }
}
