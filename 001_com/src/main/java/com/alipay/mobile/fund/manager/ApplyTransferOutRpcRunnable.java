/*
 * Performs the apply-transfer-out RPC for the transfer-out renderer. Execute looks up the
 * RpcService, obtains a protobuf proxy for the transfer-out manager interface and sends a request.
 * It returns the server's result to whatever runs this task.
 */
package com.alipay.mobile.fund.manager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.pb2.FundTransferOutV993ManagerPB;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundApplyTransferOutReqPB;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundApplyTransferOutV993ResultPB;

final class ApplyTransferOutRpcRunnable
  implements RpcRunnable<FundApplyTransferOutV993ResultPB>
{
  final FundTransferOut993Renderer renderer;

  ApplyTransferOutRpcRunnable(FundTransferOut993Renderer renderer)
  {
    this.renderer = renderer;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public final FundApplyTransferOutV993ResultPB execute(Object[] params)
  {
    // The request is built fresh with no fields set, and the params array is ignored, so every
    // call sends the same empty request.
    return (MicroServiceUtil.getMicroService(RpcService.class)).getPBRpcProxy(FundTransferOutV993ManagerPB.class).fundApplyTransferOutV993(new FundApplyTransferOutReqPB());
  }
}
