/*
 * Saves an automatic transfer-out rule by sending a prepared FundAutoTransferOutUpdateReq through
 * the RPC proxy.
 */
package com.alipay.mobile.fund.manager.rpc.transferout;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferOutManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferOutUpdateReq;

public class FundAutoTransferOutRuleSaveRpcRunnable implements RpcRunnable {

		@Override
		public Object execute(Object[] params) {
			FundAutoTransferOutManager rpcService = MicroServiceUtil.getRpcProxy(FundAutoTransferOutManager.class);
			// Index 0 must hold the request. A null or empty array throws, and any other type
			// fails the cast.
			return rpcService.autoTransferOutUpdate((FundAutoTransferOutUpdateReq)params[0]);
		}
	}
