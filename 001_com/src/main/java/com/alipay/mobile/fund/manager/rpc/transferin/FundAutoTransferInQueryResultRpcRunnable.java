/*
 * Queries one auto transfer-in rule. The rule id given at construction is put into an operate-rule
 * request and sent through the FundAutoTransferInManager RPC proxy when execute runs.
 */
package com.alipay.mobile.fund.manager.rpc.transferin;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferInManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferInOperateRuleReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInQueryRuleResult;

public class FundAutoTransferInQueryResultRpcRunnable
  implements RpcRunnable<FundAutoTransferInQueryRuleResult>
{
  private String ruleId;

  public FundAutoTransferInQueryResultRpcRunnable(String ruleId)
  {
    this.ruleId = ruleId;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public FundAutoTransferInQueryRuleResult execute(Object[] params)
  {
    // The params array is ignored and the rule id comes only from the constructor, so one instance
    // always queries the same rule, and a null id is sent as is.
    FundAutoTransferInManager manager = (FundAutoTransferInManager)MicroServiceUtil.getRpcProxy(FundAutoTransferInManager.class);
    FundAutoTransferInOperateRuleReq req = new FundAutoTransferInOperateRuleReq();
    req.ruleId = this.ruleId;
    return manager.autoTransferInQuery(req);
  }
}
