package com.alipay.mobilewealth.biz.service.gw.api.family;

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
	FundBillQueryResult queryFundBill(FamilyYebBillQueryReq req);
	
}
