/*
 * Passes the message pass-info RPC outcome to GetPresentActivityF.refreshData. It casts the
 * success object or, on failure, the executor's stored response to MsgPassInfoResultCopy.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.biz.response.MsgPassInfoResultCopy;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;

final class ZsStatusListener extends RpcResultListener {
  final GetPresentActivityF activity;

  ZsStatusListener(GetPresentActivityF getPresentActivityF) {
    this.activity = getPresentActivityF;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final void onRpcFailure(RpcExecutor rpcExecutor, String str, String str2) {
    this.activity.refreshData((MsgPassInfoResultCopy) rpcExecutor.getResponse());
  }

  @Override
  public final void onRpcSuccess(Object obj) {
    this.activity.refreshData((MsgPassInfoResultCopy) obj);
  }

  public final void onGwException(RpcExecutor rpcExecutor, int i, String str) {
    // A gateway error bypasses refreshData and closes the activity, so no data is refreshed.
    this.activity.finish();
  }
}
