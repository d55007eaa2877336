/*
 * Asks the transfer-out RPC service to calculate a date for an automatic transfer-out. It uses the
 * institution id, card type and arriving day given to the constructor. The params passed to
 * execute are ignored.
 */
package com.alipay.mobile.fund.manager.rpc.transferout;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferOutManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferOutCalcDateReq;

public class FundAutoTransferOutCalcDateRpcRunnable implements RpcRunnable {

	 private String arrivingDay;
	 private String instId;
	 private String cardType;
	 
	 /**
	  * The arguments come in the order instId, cardType, arrivingDay, which differs from the field
	  * order. Callers must pass them in this order, or the values land in the wrong request
	  * fields.
	  */
	 public FundAutoTransferOutCalcDateRpcRunnable(String instId,String cardType,String arrivingDay) {
        this.arrivingDay = arrivingDay;
        this.instId = instId;
        this.cardType = cardType;
     }
	@Override
	public Object execute(Object[] params) {
			FundAutoTransferOutManager rpcService = MicroServiceUtil.getRpcProxy(FundAutoTransferOutManager.class);
			FundAutoTransferOutCalcDateReq req = new FundAutoTransferOutCalcDateReq();
			req.arrivingDay=arrivingDay;
			req.cardType=cardType;
			req.instId=instId;
			return rpcService.autoTransferOutCalcDate(req);
	}
}
