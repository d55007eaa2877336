/*
 * Deletes an automatic transfer-out rule through the FundAutoTransferOutManager proxy. It reads
 * the rule id, token, uuid and apiService from params in that order.
 */
package com.alipay.mobile.fund.manager.rpc.transferout;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferOutManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferDeleteRuleReq;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

public class FundAutoTransferOutRuleDeleteRpcRunnable implements RpcRunnable {

		@Override
		public Object execute(Object[] params) {
			CommonResult result = null;
			// With a null array or fewer than four entries, no request is sent and null is
			// returned. Extra entries are ignored. A non-String value in the first four throws on
			// the cast.
			if (params != null && params.length >= 4) {
				FundAutoTransferOutManager rpcService = MicroServiceUtil.getRpcProxy(FundAutoTransferOutManager.class);
				FundAutoTransferDeleteRuleReq req = new FundAutoTransferDeleteRuleReq();
				req.ruleId = ((String)params[0]);
			    req.token = ((String)params[1]);
			    req.uuid = ((String)params[2]);
			    req.apiService = ((String)params[3]);
				result = rpcService.autoTransferOutDeleteRule(req);
			}
			return result;
		}

	}
