/*
 * Turns the RPC callbacks for receiving a presented pass into one
 * GetPresentActivityF.onRequestFinish call. On success it passes the result object. On a business
 * failure it passes whatever response the executor holds. Both are cast to PassInfoResultWrapper.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.biz.response.PassInfoResultWrapper;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class GetPresentListener extends RpcResultListener {
  final GetPresentActivityF activity;

  GetPresentListener(GetPresentActivityF getPresentActivityF) {
    this.activity = getPresentActivityF;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final void onRpcFailure(RpcExecutor rpcExecutor, String str, String str2) {
    this.activity.onRequestFinish((PassInfoResultWrapper) rpcExecutor.getResponse());
  }

  @Override
  public final void onRpcSuccess(Object obj) {
    this.activity.onRequestFinish((PassInfoResultWrapper) obj);
  }

  public final void onGwException(RpcExecutor rpcExecutor, int i, String str) {
    // A gateway error has no response to pass, so null is delivered and the failure is logged
    // under the activity's TAG.
    this.activity.onRequestFinish(null);
    LoggerFactory.getTraceLogger().error(GetPresentActivityF.TAG, "RPC领取券出错。");
  }
}
