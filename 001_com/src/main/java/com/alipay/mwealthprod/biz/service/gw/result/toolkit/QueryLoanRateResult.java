package com.alipay.mwealthprod.biz.service.gw.result.toolkit;

import com.alipay.mwealthprod.common.service.facade.result.CommonResult;
import com.alipay.mwealthprod.core.model.toolkit.InterestRate;
import com.alipay.mwealthprod.core.model.toolkit.TableColumn;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 查询贷款利率结果
 *
 */
public class QueryLoanRateResult extends CommonResult implements Serializable {

	/** 贷款利率列表 ***/
	public List<TableColumn> loanRateList;
	/** 商业贷款利率列表 **/
	public List<InterestRate> businessLoanRateList;
	/** 公积金贷款贷款利率列表 **/
	public List<InterestRate> providentFundLoanRateList;
	
	/** 商业贷款优惠利率列表 **/
	public List<InterestRate> discountBusinessLoanRateList;
	/** 公积金贷款贷款优惠利率列表 **/
	public List<InterestRate> discountProvidentFundLoanRateList;
	/** 扩展信息 ***/
	public Map<String, String> extInfo;
}
