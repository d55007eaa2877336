package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseReqVO;

import java.io.Serializable;

/**
 * 水电气吗提醒,查询账单请求协议
 * 
 *
 */
public class QueryChargeBillByRemindReq extends BaseReqVO implements Serializable {

	/**
	 * 提醒ID
	 */
	public String remindId;
}
