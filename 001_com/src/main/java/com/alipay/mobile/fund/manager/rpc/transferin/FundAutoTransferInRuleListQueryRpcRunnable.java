/*
 * Fetches the list of auto transfer-in rules: execute ignores its params and calls the rules-query
 * method on the FundAutoTransferInManager RPC proxy, returning its result unchanged.
 */
package com.alipay.mobile.fund.manager.rpc.transferin;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferInManager;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;

public class FundAutoTransferInRuleListQueryRpcRunnable
  implements RpcRunnable<FundAutoTransferInApplyResult>
{
  public FundAutoTransferInRuleListQueryRpcRunnable()
  {
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public FundAutoTransferInApplyResult execute(Object[] params)
  {
    // No request object is built; the call takes no arguments.
    return ((FundAutoTransferInManager)MicroServiceUtil.getRpcProxy(FundAutoTransferInManager.class)).autoTransferInRulesQuery();
  }
}
