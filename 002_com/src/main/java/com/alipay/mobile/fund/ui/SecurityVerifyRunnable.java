/*
 * RPC body that starts security verification for a transfer-out. Each execute call gets the
 * FundSecurityManager proxy from the RpcService, asks the fragment to build a fresh request, and
 * returns the server's answer to the RPC framework; the arguments array is ignored.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.pb2.FundSecurityManager;

final class SecurityVerifyRunnable
  implements RpcRunnable
{
  final FundTransferOutToCardFragment fragment;

  SecurityVerifyRunnable(FundTransferOutToCardFragment paramFundTransferOutToCardFragment)
  {
    this.fragment = paramFundTransferOutToCardFragment;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public final Object execute(Object[] paramArrayOfObject)
  {
    FundSecurityManager localFundSecurityManager = (FundSecurityManager)((RpcService)MicroServiceUtil.getMicroService(RpcService.class)).getPBRpcProxy(FundSecurityManager.class);
    return localFundSecurityManager.startSecurityVerify(this.fragment.buildSecurityVerifyReq());
  }
}
