/*
 * Declares the pay-share trigger RPC: a client sends a ShareTriggerPbRequest under the operation
 * type on trigger, which is also marked SignCheck, and receives a ShareTriggerPbResult.
 */
package com.alipay.mobilepromo.biz.service.payshare;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobilepromo.biz.service.payshare.pbmodels.ShareTriggerPbRequest;
import com.alipay.mobilepromo.biz.service.payshare.pbmodels.ShareTriggerPbResult;

public interface ShareTriggerService {
	@OperationType("alipay.mobilepromo.payshare.trigger")
	@SignCheck
	public ShareTriggerPbResult trigger( ShareTriggerPbRequest request) ;
}
