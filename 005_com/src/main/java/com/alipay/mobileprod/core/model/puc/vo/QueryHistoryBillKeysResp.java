package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseRespVO;

import java.io.Serializable;
import java.util.List;

/**
 * 查询历史账户key返回协议
 * 
 *
 */
public class QueryHistoryBillKeysResp extends BaseRespVO implements Serializable {

	/**
	 * 历史账户列表
	 */
	public List<HistoryBillKeyVO>	billKeyList;
	
	/**
	 * 城市
	 */
	public String	city;
	
	/**
	 * 省份
	 */
	public String	province;
	
	
}
