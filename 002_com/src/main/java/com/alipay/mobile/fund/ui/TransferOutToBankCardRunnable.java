/*
 * RPC body for the transfer itself. Each execute call has the fragment build a request around the
 * securityId given at construction, sends it through the fragment's biz.transferToBankCard and
 * returns the result to the RPC framework; the arguments array is ignored.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutToBankCardReq;

final class TransferOutToBankCardRunnable
  implements RpcRunnable
{
  final String securityId;
  final FundTransferOutToCardFragment fragment;

  TransferOutToBankCardRunnable(FundTransferOutToCardFragment paramFundTransferOutToCardFragment, String paramString)
  {
    this.fragment = paramFundTransferOutToCardFragment;
    this.securityId = paramString;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public final Object execute(Object[] paramArrayOfObject)
  {
    FundTransferOutToBankCardReq localFundTransferOutToBankCardReq = this.fragment.buildTransferOutReq(this.securityId);
    return this.fragment.biz.transferToBankCard(localFundTransferOutToBankCardReq);
  }
}
