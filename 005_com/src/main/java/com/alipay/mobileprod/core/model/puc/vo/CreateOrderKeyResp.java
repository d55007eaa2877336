package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseRespVO;

import java.io.Serializable;

/**
 * 创建交易订单号接口返回结构
 *
 */
public class CreateOrderKeyResp extends BaseRespVO implements Serializable {

	/** 子业务类型 */
	public String spSubBizType;

	/** 业务类型 => 水 ，电 ，气，个人缴费 */
	public String spBizType;

	/** 交易订单号 */
	public String	billNo;
}
