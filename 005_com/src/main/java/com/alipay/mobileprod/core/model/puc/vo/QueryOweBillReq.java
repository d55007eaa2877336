package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseReqVO;

import java.io.Serializable;

/**
 * 查询账单请求协议
 *
 */
public class QueryOweBillReq extends BaseReqVO implements Serializable {
	
	/** 缴费机构Id */
	public String instId;

	/** 缴费账号 */
	public String billKey;

	/** 子业务编码 */
	public String subBizType;
}
