/*
 * Saves an auto transfer-in rule by passing the update request given as the first param of execute
 * to the FundAutoTransferInManager RPC proxy and returning the server's result.
 */
package com.alipay.mobile.fund.manager.rpc.transferin;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferInManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferInUpdateReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInUpdateResult;

public class FundAutoTransferInRuleSaveRpcRunnable
  implements RpcRunnable<FundAutoTransferInUpdateResult>
{
  public FundAutoTransferInRuleSaveRpcRunnable()
  {
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public FundAutoTransferInUpdateResult execute(Object[] params)
  {
    // The first param must be a FundAutoTransferInUpdateReq; a null or empty array throws before
    // any RPC is made.
    return ((FundAutoTransferInManager)MicroServiceUtil.getRpcProxy(FundAutoTransferInManager.class)).autoTransferInUpdate((FundAutoTransferInUpdateReq)params[0]);
  }
}
