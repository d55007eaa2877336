/*
 * Asks the server to start editing an auto transfer-in rule. Execute takes the rule id from the
 * first param, wraps it in an operate-rule request and calls the apply-update method on the
 * FundAutoTransferInManager proxy.
 */
package com.alipay.mobile.fund.manager.rpc.transferin;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferInManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferInOperateRuleReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;

public class FundAutoTransferInRuleEditApplyRpcRunnable
  implements RpcRunnable<FundAutoTransferInApplyResult>
{
  public FundAutoTransferInRuleEditApplyRpcRunnable()
  {
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public FundAutoTransferInApplyResult execute(Object[] params)
  {
    String ruleId;
    // A null or empty params array still makes the call, with a null rule id in the request.
    if ((params != null) && (params.length > 0))
      ruleId = (String)params[0];
    else
      ruleId = null;
    FundAutoTransferInManager manager = (FundAutoTransferInManager)MicroServiceUtil.getRpcProxy(FundAutoTransferInManager.class);
    FundAutoTransferInOperateRuleReq req = new FundAutoTransferInOperateRuleReq();
    req.ruleId = ruleId;
    return manager.autoTransferInApplyUpdate(req);
  }
}
