/*
 * Declares two ad queries that share QueryAdReq and QueryAdRes; they differ only in the
 * @OperationType key each is bound to.
 */
package com.alipay.mobileprod.biz.recharge;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobileprod.biz.recharge.dto.QueryAdReq;
import com.alipay.mobileprod.biz.recharge.dto.QueryAdRes;

public interface MobileRechargeAdService {

	@OperationType("alipay.virtual.recharge.mobile.queryAd")
	QueryAdRes queryAd(QueryAdReq queryAdReq);
	
	@OperationType("alipay.virtual.recharge.mobile.queryFlowAd")
	QueryAdRes queryFlowAd(QueryAdReq queryAdReq);
	
}
