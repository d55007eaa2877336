/*
 * Saves an auto-transfer-out rule by passing a caller-built update request straight to the
 * gateway. The request arrives as the first execute argument rather than through the constructor.
 */
package com.alipay.mobile.fund.manager.rpc.transferout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferOutManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferOutUpdateReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutUpdateResult;

public class FundAutoTransferOutRuleSaveRpcRunnable  implements RpcRunnable<FundAutoTransferOutUpdateResult>{
	
	public FundAutoTransferOutRuleSaveRpcRunnable() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	@Override
	    public FundAutoTransferOutUpdateResult execute(Object... args){
	        FundAutoTransferOutManager manager = (FundAutoTransferOutManager) MicroServiceUtil.getRpcProxy(FundAutoTransferOutManager.class);
	        // args[0] is required: a null array throws NullPointerException and an empty one
	        // throws ArrayIndexOutOfBoundsException. A null element is passed on as is.
	        return manager.autoTransferOutUpdate((FundAutoTransferOutUpdateReq) args[0]);
	    }
}
