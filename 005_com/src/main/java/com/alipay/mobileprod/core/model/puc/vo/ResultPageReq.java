package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseReqVO;

import java.io.Serializable;

/**
 * 结果页数据请求协议
 * 
 *
 */
public class ResultPageReq extends BaseReqVO implements Serializable{
	
	/** 交易订单号 */
	public String	billId;

}
