package com.alipay.mobilewealth.biz.service.gw.api.family;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.request.family.FamilyYebProfitQueryReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.ProfitQueryResult;

/**
 * 云账本余额宝
 */

public interface FamilyYebProfitQueryManager {
	
	/**
	 * 收益明细查询
	 * 
	 * @param req
	 * @return
	 */
	@OperationType("alipay.wealth.family.queryUserProfitDetails")
	@CheckLogin
	ProfitQueryResult queryUserProfitDetails(FamilyYebProfitQueryReq req);

}
