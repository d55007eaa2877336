package com.alipay.mobilewealth.biz.service.gw.api.account;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.request.account.ApplyDepositReq;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

/**
 * 申购接口
 *
 */
public interface DepositManager {

	/**
	 * 申请申购
	 * @param applyDepositReq
	 * @return
	 */
	@OperationType("alipay.wealth.account.applyDeposit")
	@CheckLogin
	public CommonResult applyDeposit(ApplyDepositReq applyDepositReq);
	

}
