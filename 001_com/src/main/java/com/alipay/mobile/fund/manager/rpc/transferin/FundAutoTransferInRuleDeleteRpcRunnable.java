/*
 * Deletes an auto transfer-in rule through the FundAutoTransferInManager RPC proxy, building the
 * delete request from the positional params passed to execute.
 */
package com.alipay.mobile.fund.manager.rpc.transferin;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferInManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferDeleteRuleReq;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

public class FundAutoTransferInRuleDeleteRpcRunnable
  implements RpcRunnable<CommonResult>
{
  public FundAutoTransferInRuleDeleteRpcRunnable()
  {
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  // params: ruleId, token, uuid and an optional apiService
  public CommonResult execute(Object[] params)
  {
    // Null params or fewer than three elements return null without any RPC; for example, params
    // holding only a rule id and token send nothing.
    if ((params == null) || (params.length < 3))
      return null;
    FundAutoTransferInManager manager = (FundAutoTransferInManager)MicroServiceUtil.getRpcProxy(FundAutoTransferInManager.class);
    FundAutoTransferDeleteRuleReq req = new FundAutoTransferDeleteRuleReq();
    req.ruleId = ((String)params[0]);
    req.token = ((String)params[1]);
    req.uuid = ((String)params[2]);
    // A fourth element, when present, becomes apiService, otherwise it stays null; elements beyond
    // the fourth are ignored.
    req.apiService = (params.length > 3 ? (String)params[3] : null);
    return manager.autoTransferInDeleteRule(req);
  }
}
