package com.alipay.mwealthprod.biz.service.gw.api.toolkit;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mwealthprod.biz.service.gw.request.toolkit.QueryAllCurrencyRateReq;
import com.alipay.mwealthprod.biz.service.gw.result.toolkit.QueryAllCurrencyRateResult;

/**
 * 汇率接口
 * 
 */
public interface CurrencyRateManager {
	/**
	 * 获取汇率列表
	 * 
	 */
	@SignCheck
	@CheckLogin
	@OperationType("alipay.mwealth.toolkit.currency.rate.queryAll")
	QueryAllCurrencyRateResult queryAllCurrencyRate(QueryAllCurrencyRateReq req);
}
