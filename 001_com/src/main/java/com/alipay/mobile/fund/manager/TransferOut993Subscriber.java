/*
 * Delivers the result of the transfer-out RPC to the renderer. Both success and failure store the
 * result on the renderer and re-render it, and a failure may also trigger the renderer's
 * failed-result handling.
 */
package com.alipay.mobile.fund.manager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.util.PBUtil;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundApplyTransferOutV993ResultPB;

final class TransferOut993Subscriber extends RpcSubscriber<FundApplyTransferOutV993ResultPB>
{
  final FundTransferOut993Renderer renderer;

  TransferOut993Subscriber(FundTransferOut993Renderer renderer, ActivityResponsable responsable)
  {
    super(responsable);
    this.renderer = renderer;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  @Override
  protected final void onFail(FundApplyTransferOutV993ResultPB result)
  {
    this.renderer.result = result;
    this.renderer.renderResult();
    // handleFailedResult runs only when the result is non-null, its resultCode is not 1618 and the
    // extraInfo entry TRANSFER_OUT_TO_OLD_VERSION_SWITCH_V993 is not "true"; for example, code
    // 1618 or a switch value of "true" skips it.
    if (((this.renderer.result == null) || (!"1618".equals(result.resultCode))) && (this.renderer.result != null) && (!"true".equals(PBUtil.findValueByKey("TRANSFER_OUT_TO_OLD_VERSION_SWITCH_V993", this.renderer.result.extraInfo))))
      FundTransferOut993Renderer.handleFailedResult(this.renderer);
  }

  @Override
  protected final void onSuccess(FundApplyTransferOutV993ResultPB result)
  {
    super.onSuccess(result);
    this.renderer.result = result;
    this.renderer.renderResult();
  }
}
