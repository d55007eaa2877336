/*
 * Wraps one gateway call that asks the fund auto-transfer-out service to calculate a date for an
 * institution, card type and arriving day. The three values are fixed at construction, so execute
 * ignores its arguments and builds a fresh request from the stored fields on every run.
 */
package com.alipay.mobile.fund.manager.rpc.transferout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferOutManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferOutCalcDateReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferOutCalcDateResult;

public class FundAutoTransferOutCalcDateRpcRunnable implements RpcRunnable<FundAutoTransferOutCalcDateResult>{
	
	 private String arrivingDay;
	 private String instId;
	 private String cardType;
		
		public FundAutoTransferOutCalcDateRpcRunnable(String instId, String cardType,
				String arrivingDay) {
			this.arrivingDay = arrivingDay;
			this.instId = instId;
			this.cardType = cardType;
			if (Boolean.FALSE) {
				ClassVerifier.class.toString();
			}
		}
	
	 /**
	  * Fetches the gateway proxy on each run and returns whatever autoTransferOutCalcDate returns.
	  * Fields go into the request as stored, including null. The constructor takes instId,
	  * cardType, arrivingDay in that order, which differs from the field order.
	  */
	 @Override
	    public FundAutoTransferOutCalcDateResult execute( Object... args){
	        FundAutoTransferOutManager manager = (FundAutoTransferOutManager) MicroServiceUtil.getRpcProxy(FundAutoTransferOutManager.class);
	        FundAutoTransferOutCalcDateReq request = new FundAutoTransferOutCalcDateReq();
	        request.arrivingDay = arrivingDay;
	        request.cardType = cardType;
	        request.instId = instId;
	        return manager.autoTransferOutCalcDate(request);
	 }
}
