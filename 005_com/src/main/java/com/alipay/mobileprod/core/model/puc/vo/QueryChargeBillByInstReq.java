/*
 * Bill query request to a payment institution whose fields, the amount and date included, are all
 * plain strings; extend adds extra key and value pairs.
 */
package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseReqVO;

import java.io.Serializable;
import java.util.List;

/**
 * 缴费查询导航页面参数
 *
 */
public class QueryChargeBillByInstReq extends BaseReqVO implements Serializable {

	public String	instId;
	
	public String	billKey;
	
	public String	ownerName;
	
	public String	subBizType;
	
	public String	billAmount;
	
	public String	billQueryMode;
	
	public String	billDate;
	
	public List<QueryChargeBillReqExtendInfo> extend;
}
