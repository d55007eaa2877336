package com.alipay.mwealthprod.biz.service.gw.result.toolkit;

import com.alipay.mwealthprod.common.service.facade.result.CommonResult;
import com.alipay.mwealthprod.core.model.toolkit.InterestRate;
import com.alipay.mwealthprod.core.model.toolkit.TableColumn;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 查询存款利率结果
 *
 */
public class QueryDepositRateResult extends CommonResult implements Serializable {

	/** 存款利率列表 ***/
	public List<TableColumn> depositRateList;
	/** 当前活期存款利率列表 **/
	public List<InterestRate> currentDepositRateList;
	/** 定期存款利率列表 **/
	public List<InterestRate> fixedDepositRateList;	
	/** 扩展信息 ***/
	public Map<String, String> extInfo;
}
