package com.alipay.mwealthprod.biz.service.gw.api.toolkit;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mwealthprod.biz.service.gw.request.toolkit.QueryInterestRateReq;
import com.alipay.mwealthprod.biz.service.gw.result.toolkit.QueryDepositRateResult;
import com.alipay.mwealthprod.biz.service.gw.result.toolkit.QueryLoanRateResult;
import com.alipay.mwealthprod.biz.service.gw.result.toolkit.QueryToolkitMenuResult;

/**
 * 利率接口
 *
 */
public interface InterestRateManager {
	/**
	 * 获取最新的存款利率
	 * 
	 * @param req 查询条件
	 * @return 存款利率结果
	 */
	@SignCheck
	@OperationType("alipay.mwealth.toolkit.interest.queryDepositRate")
	public QueryDepositRateResult queryDepositRate(QueryInterestRateReq req);
	
	/**
	 * 获取最新的贷款利率
	 * 
	 * @param req 查询条件
	 * @return 贷款利率结果
	 */
	@SignCheck
	@OperationType("alipay.mwealth.toolkit.interest.queryLoanRate")
	public QueryLoanRateResult queryLoanRate(QueryInterestRateReq req);

	/**
	 * 查询理财工具菜单
	 * 
	 * @return 工具菜单结果
	 */
	@SignCheck
	@OperationType("alipay.mwealth.toolkit.queryMenu")
	public QueryToolkitMenuResult queryToolkitMenu();
}
