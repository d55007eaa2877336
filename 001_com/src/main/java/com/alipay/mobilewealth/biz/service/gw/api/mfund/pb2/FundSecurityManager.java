package com.alipay.mobilewealth.biz.service.gw.api.mfund.pb2;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundSecurityVerifyInfoReqPB;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSecurityVerifyResultPB;

/**
 * 基金安全校验组件
 */
public interface FundSecurityManager {

	/**
	 * 开始安全校验
	 */
	@OperationType("alipay.wealth.asset.fund.startsecurityverify")
	@SignCheck
	@CheckLogin
	public FundSecurityVerifyResultPB startSecurityVerify(FundSecurityVerifyInfoReqPB param);

}
