/*
 * Handles the transfer-to-card RPC result. A failure is logged and, when a result came back, its
 * formToken goes to handleFormToken. A success first hands any externToken from
 * passwordTokenCreator to handleExternToken and then calls showTransferOutResult, even when the
 * result is null.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

final class TransferOutSubscriber extends RpcSubscriber
{
  final FundTransferOutToCardFragment fragment;

  TransferOutSubscriber(FundTransferOutToCardFragment paramFundTransferOutToCardFragment, ActivityResponsable paramActivityResponsable)
  {
    super(paramActivityResponsable);
    this.fragment = paramFundTransferOutToCardFragment;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  @Override
  protected final void onFail(Object paramObject)
  {
    FundTransferOutResult localFundTransferOutResult = (FundTransferOutResult)paramObject;
    // The base class handling runs before the failure is logged and the token is passed on.
    super.onFail(localFundTransferOutResult);
    LoggerFactory.getTraceLogger().warn(FundTransferOutToCardFragment.TAG, "startTransferToCardRpcExcutor onFail");
    if (localFundTransferOutResult != null)
      this.fragment.handleFormToken(localFundTransferOutResult.formToken);
  }

  @Override
  protected final void onSuccess(Object paramObject)
  {
    FundTransferOutResult localFundTransferOutResult = (FundTransferOutResult)paramObject;
    super.onSuccess(localFundTransferOutResult);
    // The token step comes before the result is shown; with no passwordTokenCreator it is skipped
    // and the result is still shown.
    if ((localFundTransferOutResult != null) && (localFundTransferOutResult.passwordTokenCreator != null))
      this.fragment.handleExternToken(localFundTransferOutResult.passwordTokenCreator.externToken);
    this.fragment.showTransferOutResult(localFundTransferOutResult);
  }
}
