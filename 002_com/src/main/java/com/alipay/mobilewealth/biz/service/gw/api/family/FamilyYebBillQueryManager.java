package com.alipay.mobilewealth.biz.service.gw.api.family;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.request.family.FamilyYebBillQueryReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundBillQueryResult;

/**
 * 云账本余额宝
 */

public interface FamilyYebBillQueryManager {
	/**
	 * 查询交易记录
	 * 
	 * @param req
	 */
	@OperationType("alipay.wealth.family.queryFundBill")
	@CheckLogin
	FundBillQueryResult queryFundBill(FamilyYebBillQueryReq req);
	
}
