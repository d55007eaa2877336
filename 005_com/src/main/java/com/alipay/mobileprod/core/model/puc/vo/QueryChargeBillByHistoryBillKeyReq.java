package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseReqVO;

import java.io.Serializable;

/**
 * 根据历史账户key查询账单请求协议
 * 
 *
 */
public class QueryChargeBillByHistoryBillKeyReq extends BaseReqVO implements Serializable {

	/**
	 * 历史账户key
	 */
	public String	billKey;
	
	/**
	 * 户名
	 */
	public String	ownerName;
	
	/**
	 * 缴费机构
	 */
	public String	instId;
	
	/**
	 * 子业务类型
	 */
	public String	subBizType;
}
