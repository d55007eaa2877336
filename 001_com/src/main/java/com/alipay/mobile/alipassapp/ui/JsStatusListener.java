/*
 * Routes the pass-status RPC outcome to GetPresentActivityF.showRpcResult. It casts both the
 * success object and, on failure, the executor's stored response to PassStatusResultCopy.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.biz.response.PassStatusResultCopy;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;

final class JsStatusListener extends RpcResultListener {
  final GetPresentActivityF activity;

  JsStatusListener(GetPresentActivityF getPresentActivityF) {
    this.activity = getPresentActivityF;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final void onRpcFailure(RpcExecutor rpcExecutor, String str, String str2) {
    this.activity.showRpcResult((PassStatusResultCopy) rpcExecutor.getResponse());
  }

  @Override
  public final void onRpcSuccess(Object obj) {
    this.activity.showRpcResult((PassStatusResultCopy) obj);
  }

  public final void onGwException(RpcExecutor rpcExecutor, int i, String str) {
    // A gateway error skips showRpcResult entirely and just closes the activity, so no status is
    // shown.
    this.activity.finish();
  }
}
